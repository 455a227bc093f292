package bannerstate

/** Whether the game shows the banner. */
class BannerVisibility {
    @Volatile
    var isVisible = false
}
