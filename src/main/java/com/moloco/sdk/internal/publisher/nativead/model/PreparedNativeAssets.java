package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.coroutines.e_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A container for assets that have been prepared for use in a native ad.
 *
 * It holds maps of prepared assets, each keyed by its asset ID, and the IDs of
 * assets that failed to be prepared.
 */
@StabilityInferred(parameters = 0)
public final class PreparedNativeAssets {
    @NotNull
    public final LinkedHashMap data;
    @NotNull
    public final LinkedHashMap images;
    @NotNull
    public final LinkedHashMap titles;
    @NotNull
    public final LinkedHashMap videos;
    @NotNull
    public final ArrayList failedAssets;

    public PreparedNativeAssets(@NotNull LinkedHashMap data, @NotNull LinkedHashMap images,
            @NotNull LinkedHashMap titles, @NotNull LinkedHashMap videos, @NotNull ArrayList failedAssets) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = failedAssets;
        // Creates a lazy value over this instance; the returned Lazy is not kept.
        LazyKt.lazy(new e_2(this, 1));
    }

    /**
     * Returns the string value from a `DataAsset` for the given asset ID.
     *
     * @param assetId The unique ID of the asset to retrieve from the `data` map.
     * @return The string value of the data asset, or `null` if the asset is not found.
     */
    @Nullable
    public final String getDataValue(int assetId) {
        NativeAssetRef.DataAsset asset = (NativeAssetRef.DataAsset) data.get(assetId);
        if (asset != null) {
            return asset.value;
        }
        return null;
    }

    /**
     * Returns the `Uri` for a given image asset ID.
     * This is a convenience method to safely get the URI from the `images` map.
     *
     * @param assetId The unique ID of the image asset.
     * @return The `Uri` of the image asset, or `null` if the asset is not found.
     */
    @Nullable
    public final Uri getImageUri(int assetId) {
        NativeAssetRef.ImageAsset asset = (NativeAssetRef.ImageAsset) images.get(assetId);
        if (asset != null) {
            return asset.uri;
        }
        return null;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof PreparedNativeAssets) {
                PreparedNativeAssets other = (PreparedNativeAssets) o;
                if (data.equals(other.data) && images.equals(other.images) && titles.equals(other.titles)
                        && videos.equals(other.videos) && failedAssets.equals(other.failedAssets)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = data.hashCode() * 31;
        result = (images.hashCode() + result) * 31;
        result = (titles.hashCode() + result) * 31;
        result = (videos.hashCode() + result) * 31;
        return failedAssets.hashCode() + result;
    }

    @Override
    @NotNull
    public final String toString() {
        return "PreparedNativeAssets(data=" + data + ", images=" + images + ", titles=" + titles + ", videos=" + videos
                + ", failedAssets=" + failedAssets + ")";
    }
}
