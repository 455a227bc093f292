package network

/** The HTTP client the ads stack's triggers use. */
typealias NetworkClient = okhttp3.OkHttpClient
