package maxparams

/** The extra parameters a banner view is made with. */
class BannerParams(val extraParameters: Map<String, String>)
