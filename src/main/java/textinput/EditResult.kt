package textinput

/** Text entered in the text overlay and the colour it is drawn in. */
data class EditResult(
    val text: String,
    val color: Int
)
