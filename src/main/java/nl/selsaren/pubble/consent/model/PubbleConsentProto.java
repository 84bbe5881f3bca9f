/*
 * Holds the stored consent as an immutable message and converts it to and from protobuf bytes by
 * hand. writeTo emits fields 1 and 2 only when they are non-empty, plus one field 3 entry per
 * consent. parseFrom reads tags until the input ends, filling a Builder. Changes go through
 * toBuilder, which copies the current values, and then build, which returns a new immutable
 * instance.
 */
package nl.selsaren.pubble.consent.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stored consent of the builtin consent modal (message PubbleConsentProto: string state = 1,
 * string summary = 2, repeated string selected_consents = 3), in the protobuf wire format.
 */
public final class PubbleConsentProto {
  /**
   * Empty strings and an empty list match what unset fields parse to, so this default equals the
   * result of parsing zero bytes.
   */
  private static final PubbleConsentProto DEFAULT_INSTANCE = new PubbleConsentProto("", "", Collections.<String>emptyList());

  private final String state;
  private final String summary;
  private final List<String> selectedConsents;

  private PubbleConsentProto(String state, String summary, List<String> selectedConsents) {
    this.state = state;
    this.summary = summary;
    // The list is wrapped read-only. build passes a fresh ArrayList, so later Builder changes do
    // not reach a built message.
    this.selectedConsents = Collections.unmodifiableList(selectedConsents);
  }

  public static PubbleConsentProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public String getState() {
    return state;
  }

  public String getSummary() {
    return summary;
  }

  public List<String> getSelectedConsentsList() {
    return selectedConsents;
  }

  public void writeTo(OutputStream output) throws IOException {
    CodedOutputStream coded = CodedOutputStream.newInstance(output);
    // Empty strings are not written. On reading, a missing field keeps the Builder's empty
    // default, so the round trip preserves the value.
    if (!state.isEmpty()) coded.writeString(1, state);
    if (!summary.isEmpty()) coded.writeString(2, summary);
    for (String id : selectedConsents) coded.writeString(3, id);
    // flush pushes the CodedOutputStream's buffered bytes to output; without it, the tail of the
    // message could be lost. output itself is not closed.
    coded.flush();
  }

  public static PubbleConsentProto parseFrom(InputStream input) throws IOException {
    CodedInputStream coded = CodedInputStream.newInstance(input);
    Builder builder = newBuilder();
    while (true) {
      int tag = coded.readTag();
      switch (tag) {
        // readTag returns 0 at the end of input, which ends the message.
        case 0:
          return builder.build();
        // A tag is the field number shifted left by three, plus wire type 2 for length-delimited
        // values. So 10, 18 and 26 are string fields 1, 2 and 3. Each repeated 26 appends one
        // consent.
        case 10:
          builder.setState(coded.readStringRequireUtf8());
          break;
        case 18:
          builder.setSummary(coded.readStringRequireUtf8());
          break;
        case 26:
          builder.addSelectedConsents(coded.readStringRequireUtf8());
          break;
        default:
          // Unknown tags are skipped. skipField returns false for an end-group tag, which also
          // ends parsing.
          if (!coded.skipField(tag)) return builder.build();
      }
    }
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public Builder toBuilder() {
    return newBuilder().setState(state).setSummary(summary).addAllSelectedConsents(selectedConsents);
  }

  public static final class Builder {
    private String state = "";
    private String summary = "";
    private final List<String> selectedConsents = new ArrayList<>();

    public Builder setState(String value) {
      state = value;
      return this;
    }

    public Builder setSummary(String value) {
      summary = value;
      return this;
    }

    public Builder addSelectedConsents(String value) {
      selectedConsents.add(value);
      return this;
    }

    public Builder addAllSelectedConsents(Iterable<String> values) {
      for (String value : values) selectedConsents.add(value);
      return this;
    }

    public Builder clearSelectedConsents() {
      selectedConsents.clear();
      return this;
    }

    public PubbleConsentProto build() {
      return new PubbleConsentProto(state, summary, new ArrayList<>(selectedConsents));
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PubbleConsentProto)) return false;
    PubbleConsentProto that = (PubbleConsentProto) other;
    return state.equals(that.state) && summary.equals(that.summary) && selectedConsents.equals(that.selectedConsents);
  }

  @Override
  public int hashCode() {
    return (state.hashCode() * 31 + summary.hashCode()) * 31 + selectedConsents.hashCode();
  }
}
