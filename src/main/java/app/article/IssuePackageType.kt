package app.article

/** What the backend says about an edition's package; value is the backend's typeValue. */
enum class IssuePackageType(val value: String) {
    Available("Available"),
    LoginRequired("LoginRequired"),
    OutsideBundle("OutsideBundle"),
    Unavailable("Unavailable"),
    Unknown("Unknown"),
}
