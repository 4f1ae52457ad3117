package app.constants

/** Where an answer image came from. */
enum class ImageSource {
    CAMERA_PIC,
    FILE_EXPLORER_PIC
}
