package hints

// A view that gives the hint for the input fields inside it.
interface HintProvider {
    fun getHint(): CharSequence?
}
