package function;

import kotlin.jvm.functions.Function1;

/** The one-argument callback the podcast rows' click listeners (app/podcast/ui) are handed: Kotlin's Function1. */
public interface Callback extends Function1<Object, Object> {
}
