/*
 * Looks up an access level by its string value, falling back to Unknown when no entry matches.
 */
package app.subscription;

import app.article.AccessLevel2;

import java.util.Iterator;

import kotlin.enums.EnumEntries;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionStatusSupplier implements Function0 {
    public SubscriptionStatusSupplier() {
    }

    // Returns the entry whose value is "ClosedExcludesTrialSubscriptions", or Unknown if there is none.
    @Override
    public final Object invoke() {
        EnumEntries<AccessLevel2> entries = AccessLevel2.getEntries();
        Iterator<AccessLevel2> iterator = entries.iterator();

        // The loop repeats only past non-matching entries. Both exits return, so a match returns
        // the first one in declaration order.
        while (true) {
            AccessLevel2 level;
            if (iterator.hasNext()) {
                level = iterator.next();
                // areEqual tolerates a null getValue without throwing.
                if (!Intrinsics.areEqual(level.getValue(), "ClosedExcludesTrialSubscriptions")) {
                    continue;
                }
            } else {
                level = null;
            }

            if (level == null) {
                return AccessLevel2.Unknown;
            }

            return level;
        }
    }
}
