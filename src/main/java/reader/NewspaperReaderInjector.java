package reader;

import nl.selsaren.pubble.newspapersstand.ui.reader.NewspaperReaderFragment;

/**
 * The fragment component is cast to this type to inject a NewspaperReaderFragment once.
 */
public interface NewspaperReaderInjector {
    void injectNewspaperReader(NewspaperReaderFragment newspaperReaderFragment);
}
