package app.subscription;

import app.article.AccessLevel2;

import collections.BaseList;

import enums.EnumEntryList;

import functions.Function0;

import intrinsics.Intrinsics;

public final class SubscriptionStatusSupplier implements Function0 {
    public SubscriptionStatusSupplier() {
    }

    // Returns the entry whose value is "ClosedExcludesTrialSubscriptions", or Unknown if there is none.
    @Override
    public final Object invoke() {
        EnumEntryList entries = AccessLevel2.entries;
        BaseList.ElementIterator iterator = entries.new ElementIterator();

        // The loop repeats only to skip non-matching entries; the first match is returned, and any
        // later duplicates are ignored.
        while (true) {
            AccessLevel2 level;
            if (iterator.hasNext()) {
                level = (AccessLevel2) iterator.next();
                if (!Intrinsics.areEqual(level.value, "ClosedExcludesTrialSubscriptions")) {
                    continue;
                }
            } else {
                // Running out of entries without a match falls through to Unknown.
                level = null;
            }

            if (level == null) {
                return AccessLevel2.Unknown;
            }

            return level;
        }
    }
}
