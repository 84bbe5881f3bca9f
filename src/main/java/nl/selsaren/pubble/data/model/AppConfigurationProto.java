/*
 * Keeps the app configuration as an immutable message and converts it to and from protobuf wire
 * bytes by hand with CodedOutputStream and CodedInputStream. Callers fill a Builder and call
 * build, which copies each list, so later Builder changes do not reach the built message. writeTo
 * emits fields in number order, nesting each region, menu item and consent as length-prefixed
 * bytes from that type's own toByteArray; parseFrom reads tags until the input ends and sends
 * nested bytes to the matching parseFrom. Fields at their defaults are omitted on write and
 * restored as defaults on read, so an empty message reads back equal in content to
 * getDefaultInstance.
 */
package nl.selsaren.pubble.data.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stored app configuration (message AppConfigurationProto: repeated Region regions = 1,
 * repeated MenuItemProto menu_items = 2, string article_render_base_url = 3, string website_url = 4,
 * string cookie_wall_title = 5, string cookie_wall_description = 6, string cookie_wall_name = 7,
 * repeated Consent consents = 8, bool saved_articles_enabled = 9, bool show_saved = 10,
 * bool show_read = 11), in the protobuf wire format. An empty string stands for a missing value.
 */
public final class AppConfigurationProto {
  /**
   * Holds empty lists, empty strings and false flags; it is built at class load from a fresh
   * Builder.
   */
  private static final AppConfigurationProto DEFAULT_INSTANCE = newBuilder().build();

  private final List<Region> regions;
  private final List<MenuItemProto> menuItems;
  private final String articleRenderBaseUrl;
  private final String websiteUrl;
  private final String cookieWallTitle;
  private final String cookieWallDescription;
  private final String cookieWallName;
  private final List<Consent> consents;
  private final boolean savedArticlesEnabled;
  private final boolean showSaved;
  private final boolean showRead;

  private AppConfigurationProto(Builder builder) {
    // Copied into unmodifiable lists, so the message keeps its own contents even if the Builder is
    // reused and added to.
    this.regions = Collections.unmodifiableList(new ArrayList<>(builder.regions));
    this.menuItems = Collections.unmodifiableList(new ArrayList<>(builder.menuItems));
    // Strings are stored as given; writeTo calls isEmpty on each, so none may be null.
    this.articleRenderBaseUrl = builder.articleRenderBaseUrl;
    this.websiteUrl = builder.websiteUrl;
    this.cookieWallTitle = builder.cookieWallTitle;
    this.cookieWallDescription = builder.cookieWallDescription;
    this.cookieWallName = builder.cookieWallName;
    this.consents = Collections.unmodifiableList(new ArrayList<>(builder.consents));
    this.savedArticlesEnabled = builder.savedArticlesEnabled;
    this.showSaved = builder.showSaved;
    this.showRead = builder.showRead;
  }

  public static AppConfigurationProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public List<Region> getRegionsList() {
    return regions;
  }

  public List<MenuItemProto> getMenuItemsList() {
    return menuItems;
  }

  public String getArticleRenderBaseUrl() {
    return articleRenderBaseUrl;
  }

  public String getWebsiteUrl() {
    return websiteUrl;
  }

  public String getCookieWallTitle() {
    return cookieWallTitle;
  }

  public String getCookieWallDescription() {
    return cookieWallDescription;
  }

  public String getCookieWallName() {
    return cookieWallName;
  }

  public List<Consent> getConsentsList() {
    return consents;
  }

  public boolean getSavedArticlesEnabled() {
    return savedArticlesEnabled;
  }

  public boolean getShowSaved() {
    return showSaved;
  }

  public boolean getShowRead() {
    return showRead;
  }

  /**
   * Does not close output. Each nested element is encoded on its own and written under its field
   * number with a length prefix, once per element, in list order.
   */
  public void writeTo(OutputStream output) throws IOException {
    CodedOutputStream coded = CodedOutputStream.newInstance(output);
    for (Region region : regions) coded.writeByteArray(1, region.toByteArray());
    for (MenuItemProto item : menuItems) coded.writeByteArray(2, item.toByteArray());
    // Empty strings and false flags are left out; parseFrom then keeps the Builder default, so the
    // value reads back unchanged.
    if (!articleRenderBaseUrl.isEmpty()) coded.writeString(3, articleRenderBaseUrl);
    if (!websiteUrl.isEmpty()) coded.writeString(4, websiteUrl);
    if (!cookieWallTitle.isEmpty()) coded.writeString(5, cookieWallTitle);
    if (!cookieWallDescription.isEmpty()) coded.writeString(6, cookieWallDescription);
    if (!cookieWallName.isEmpty()) coded.writeString(7, cookieWallName);
    for (Consent consent : consents) coded.writeByteArray(8, consent.toByteArray());
    if (savedArticlesEnabled) coded.writeBool(9, true);
    if (showSaved) coded.writeBool(10, true);
    if (showRead) coded.writeBool(11, true);
    // CodedOutputStream buffers its writes; without flush the last bytes would not reach output.
    coded.flush();
  }

  /**
   * Reads until the stream ends; a scalar field seen twice keeps its last value, while a repeated
   * field appends each entry.
   */
  public static AppConfigurationProto parseFrom(InputStream input) throws IOException {
    CodedInputStream coded = CodedInputStream.newInstance(input);
    Builder builder = newBuilder();
    while (true) {
      // A tag is the field number shifted left three bits plus the wire type: field 1,
      // length-delimited (2), gives 8 + 2 = 10; field 9 as a varint (0) gives 72.
      int tag = coded.readTag();
      switch (tag) {
        // readTag returns 0 at end of input, which ends the message.
        case 0:
          return builder.build();
        case 10:
          // Each occurrence adds one region, so several field-1 entries build the list in input
          // order.
          builder.addRegions(Region.parseFrom(coded.readByteArray()));
          break;
        case 18:
          // Adds to the Builder's list directly, as the Builder has no single-item adder for menu
          // items.
          builder.menuItems.add(MenuItemProto.parseFrom(coded.readByteArray()));
          break;
        case 26:
          // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
          // valid UTF-8.
          builder.setArticleRenderBaseUrl(coded.readStringRequireUtf8());
          break;
        case 34:
          builder.setWebsiteUrl(coded.readStringRequireUtf8());
          break;
        case 42:
          builder.setCookieWallTitle(coded.readStringRequireUtf8());
          break;
        case 50:
          builder.setCookieWallDescription(coded.readStringRequireUtf8());
          break;
        case 58:
          builder.setCookieWallName(coded.readStringRequireUtf8());
          break;
        case 66:
          builder.addConsents(Consent.parseFrom(coded.readByteArray()));
          break;
        // 72 = 9 << 3 | 0, a varint-encoded bool; 80 and 88 follow for fields 10 and 11.
        case 72:
          builder.setSavedArticlesEnabled(coded.readBool());
          break;
        case 80:
          builder.setShowSaved(coded.readBool());
          break;
        case 88:
          builder.setShowRead(coded.readBool());
          break;
        default:
          // Unknown fields are skipped and not kept, so writing the message back leaves them out;
          // skipField returns false on an end-group tag, which also ends the parse.
          if (!coded.skipField(tag)) return builder.build();
      }
    }
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * A mutable collector whose setters return this for chaining; its starting values are exactly
   * the ones writeTo omits.
   */
  public static final class Builder {
    private final List<Region> regions = new ArrayList<>();
    private final List<MenuItemProto> menuItems = new ArrayList<>();
    private String articleRenderBaseUrl = "";
    private String websiteUrl = "";
    private String cookieWallTitle = "";
    private String cookieWallDescription = "";
    private String cookieWallName = "";
    private final List<Consent> consents = new ArrayList<>();
    private boolean savedArticlesEnabled;
    private boolean showSaved;
    private boolean showRead;

    public Builder addRegions(Region value) {
      regions.add(value);
      return this;
    }

    /**
     * Appends in iteration order after any items already added.
     */
    public Builder addAllMenuItems(Iterable<? extends MenuItemProto> values) {
      for (MenuItemProto value : values) menuItems.add(value);
      return this;
    }

    public Builder setArticleRenderBaseUrl(String value) {
      articleRenderBaseUrl = value;
      return this;
    }

    public Builder setWebsiteUrl(String value) {
      websiteUrl = value;
      return this;
    }

    public Builder setCookieWallTitle(String value) {
      cookieWallTitle = value;
      return this;
    }

    public Builder setCookieWallDescription(String value) {
      cookieWallDescription = value;
      return this;
    }

    public Builder setCookieWallName(String value) {
      cookieWallName = value;
      return this;
    }

    public Builder addConsents(Consent value) {
      consents.add(value);
      return this;
    }

    public Builder setSavedArticlesEnabled(boolean value) {
      savedArticlesEnabled = value;
      return this;
    }

    public Builder setShowSaved(boolean value) {
      showSaved = value;
      return this;
    }

    public Builder setShowRead(boolean value) {
      showRead = value;
      return this;
    }

    /**
     * Can be called more than once; each call snapshots the current contents.
     */
    public AppConfigurationProto build() {
      return new AppConfigurationProto(this);
    }
  }

  /**
   * message Region: int32 id = 1, string name = 2, string category = 3.
   */
  public static final class Region {
    private final int id;
    private final String name;
    private final String category;

    /**
     * Strings must not be null: toByteArray calls isEmpty on both.
     */
    public Region(int id, String name, String category) {
      this.id = id;
      this.name = name;
      this.category = category;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public String getCategory() {
      return category;
    }

    /**
     * Returns the fields only, without tag or length; the outer writeTo adds both. An id of 0 and
     * empty strings are left out.
     */
    byte[] toByteArray() throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      CodedOutputStream coded = CodedOutputStream.newInstance(bytes);
      if (id != 0) coded.writeInt32(1, id);
      if (!name.isEmpty()) coded.writeString(2, name);
      if (!category.isEmpty()) coded.writeString(3, category);
      coded.flush();
      return bytes.toByteArray();
    }

    /**
     * Tag 8 is field 1 as a varint, 18 is field 2 and 26 is field 3, both length-delimited; a
     * missing field keeps 0 or an empty string.
     */
    static Region parseFrom(byte[] data) throws IOException {
      CodedInputStream coded = CodedInputStream.newInstance(data);
      int id = 0;
      String name = "";
      String category = "";
      while (true) {
        int tag = coded.readTag();
        // Tag 0 means the nested bytes are used up.
        if (tag == 0) break;
        else if (tag == 8) id = coded.readInt32();
        else if (tag == 18) name = coded.readStringRequireUtf8();
        else if (tag == 26) category = coded.readStringRequireUtf8();
        else if (!coded.skipField(tag)) break;
      }
      return new Region(id, name, category);
    }
  }

  /**
   * message Consent: string id = 1, string title = 2, string text = 3, bool optional = 4.
   */
  public static final class Consent {
    private final String id;
    private final String title;
    private final String text;
    private final boolean optional;

    /**
     * Strings must not be null: toByteArray calls isEmpty on each.
     */
    public Consent(String id, String title, String text, boolean optional) {
      this.id = id;
      this.title = title;
      this.text = text;
      this.optional = optional;
    }

    public String getId() {
      return id;
    }

    public String getTitle() {
      return title;
    }

    public String getText() {
      return text;
    }

    public boolean getOptional() {
      return optional;
    }

    /**
     * optional is written only when true, so false and absent read back alike.
     */
    byte[] toByteArray() throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      CodedOutputStream coded = CodedOutputStream.newInstance(bytes);
      if (!id.isEmpty()) coded.writeString(1, id);
      if (!title.isEmpty()) coded.writeString(2, title);
      if (!text.isEmpty()) coded.writeString(3, text);
      if (optional) coded.writeBool(4, true);
      coded.flush();
      return bytes.toByteArray();
    }

    /**
     * Tag 32 is field 4 (4 << 3) as a varint; 10, 18 and 26 are fields 1 to 3, length-delimited.
     */
    static Consent parseFrom(byte[] data) throws IOException {
      CodedInputStream coded = CodedInputStream.newInstance(data);
      String id = "";
      String title = "";
      String text = "";
      boolean optional = false;
      while (true) {
        int tag = coded.readTag();
        if (tag == 0) break;
        else if (tag == 10) id = coded.readStringRequireUtf8();
        else if (tag == 18) title = coded.readStringRequireUtf8();
        else if (tag == 26) text = coded.readStringRequireUtf8();
        else if (tag == 32) optional = coded.readBool();
        else if (!coded.skipField(tag)) break;
      }
      return new Consent(id, title, text, optional);
    }
  }
}
