package progress

/** A step of an issue download: its share of the total progress starts at base and spans weight. */
enum class ProgressStep(val base: Int, val weight: Int) {
    DOWNLOAD(0, 70),
    UNZIP(70, 25),
    STORE(95, 5),
}
