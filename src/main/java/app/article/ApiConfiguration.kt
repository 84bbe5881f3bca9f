package app.article

// Data class representing API configuration settings
data class ApiConfiguration(
    val articleRenderBaseUrl: String,    // Base URL for rendering articles
    val websiteUrl: String?             // URL of the website
)
