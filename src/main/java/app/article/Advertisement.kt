package app.article

// Sealed class representing different types of advertisements
sealed class Advertisement {
    // Data class for obituary advertisements
    data class Obituary(
        val advertisementId: Int,        // Unique identifier for the advertisement
        val customerName: String?,       // Name of the customer placing the advertisement
        val imageUrl: String?,           // URL of the advertisement image
        val thumbnailUrl: String?,       // URL of the advertisement thumbnail
        val startDate: String?,          // Start date of the advertisement
        val text: String?,               // Text content of the obituary
        val name: String?                // Name associated with the obituary
    ) : Advertisement()

    // Data class for job posting advertisements
    data class JobPosting(
        val advertisementId: Int,        // Unique identifier for the advertisement
        val customerName: String?,       // Name of the customer placing the advertisement
        val imageUrl: String?,           // URL of the advertisement image
        val thumbnailUrl: String?,       // URL of the advertisement thumbnail
        val startDate: String?,          // Start date of the advertisement
        val text: String?,               // Text content of the job posting
        val title: String?               // Title of the job posting
    ) : Advertisement()

    // Data class for display advertisements
    data class DisplayAd(
        val advertisementId: Int,        // Unique identifier for the advertisement
        val customerName: String?,       // Name of the customer placing the advertisement
        val imageUrl: String?,           // URL of the advertisement image
        val thumbnailUrl: String?,       // URL of the advertisement thumbnail
        val startDate: String?,          // Start date of the advertisement
        val width: Int,                  // Width of the advertisement
        val height: Int,                 // Height of the advertisement
        val targetUrl: String?           // Target URL for the advertisement
    ) : Advertisement()
}
