package bannerload

/** Whether a banner load is running. */
class BannerLoadState {
    @Volatile
    var isLoading = false
}
