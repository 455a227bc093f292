package mapper

/** Maps an input, which may be missing, to an output. */
interface Mapper<I, O> {
    fun map(input: I?): O
}
