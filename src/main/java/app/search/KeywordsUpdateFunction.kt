package app.search

import app.article.Keyword
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that submits a keyword list to the bound [KeywordAdapter].
 */
class KeywordsUpdateFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (List<Keyword>?) -> Any? {
    /**
     * The receiver must be a KeywordAdapter. A null list clears the adapter, as
     * ListAdapter.submitList does with null.
     */
    override fun invoke(value: List<Keyword>?)
    {
        (receiver as KeywordAdapter).submitList(value)
    }
}
