package download

/** Why a download failed; code goes into the work's output as "extra_error_id". */
enum class FailureReason(val code: Int) {
    METERED(0),
    OTHER(1),
}
