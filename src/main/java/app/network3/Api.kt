package app.network3

/** The app's Retrofit service under the short name the session functions in AppSessionKt use. */
typealias Api = ApiService
