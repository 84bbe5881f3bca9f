/*
 * Holds one menu entry and its child entries as an immutable recursive message, with hand-written
 * protobuf encoding. toByteArray runs writeTo over a buffer and flushes; writeTo emits fields in
 * number order and encodes each child through the child's own toByteArray, so a whole tree is
 * written depth first. parseFrom mirrors this by calling itself on each child's bytes.
 */
package nl.selsaren.pubble.data.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One stored menu item (message MenuItemProto: string name = 1, string path = 2, string icon = 3,
 * int32 sort_order = 4, string type = 5, repeated MenuItemProto menu_items = 6), in the protobuf
 * wire format.
 */
public final class MenuItemProto {
  private final String name;
  private final String path;
  private final String icon;
  private final int sortOrder;
  private final String type;
  private final List<MenuItemProto> menuItems;

  private MenuItemProto(Builder builder) {
    this.name = builder.name;
    this.path = builder.path;
    this.icon = builder.icon;
    this.sortOrder = builder.sortOrder;
    this.type = builder.type;
    // Copied into an unmodifiable list so the built item no longer depends on the Builder.
    this.menuItems = Collections.unmodifiableList(new ArrayList<>(builder.menuItems));
  }

  public String getName() {
    return name;
  }

  public String getPath() {
    return path;
  }

  public String getIcon() {
    return icon;
  }

  public int getSortOrder() {
    return sortOrder;
  }

  public String getType() {
    return type;
  }

  public List<MenuItemProto> getMenuItemsList() {
    return menuItems;
  }

  /**
   * Does not flush, so callers passing their own stream must flush it. Strings must not be null;
   * empty strings and a sortOrder of 0 are omitted and read back as defaults.
   */
  public void writeTo(CodedOutputStream coded) throws IOException {
    if (!name.isEmpty()) coded.writeString(1, name);
    if (!path.isEmpty()) coded.writeString(2, path);
    if (!icon.isEmpty()) coded.writeString(3, icon);
    if (sortOrder != 0) coded.writeInt32(4, sortOrder);
    if (!type.isEmpty()) coded.writeString(5, type);
    // Each child becomes one field-6 entry holding its own encoded bytes.
    for (MenuItemProto item : menuItems) coded.writeByteArray(6, item.toByteArray());
  }

  public byte[] toByteArray() throws IOException {
    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
    CodedOutputStream coded = CodedOutputStream.newInstance(bytes);
    writeTo(coded);
    coded.flush();
    return bytes.toByteArray();
  }

  public static MenuItemProto parseFrom(byte[] data) throws IOException {
    CodedInputStream coded = CodedInputStream.newInstance(data);
    Builder builder = newBuilder();
    while (true) {
      int tag = coded.readTag();
      switch (tag) {
        case 0:
          return builder.build();
        // Tags 10, 18, 26, 42 and 50 are fields 1, 2, 3, 5 and 6, length-delimited; 32 is field 4
        // (4 << 3) as a varint.
        case 10:
          builder.setName(coded.readStringRequireUtf8());
          break;
        case 18:
          builder.setPath(coded.readStringRequireUtf8());
          break;
        case 26:
          builder.setIcon(coded.readStringRequireUtf8());
          break;
        case 32:
          builder.setSortOrder(coded.readInt32());
          break;
        case 42:
          builder.setType(coded.readStringRequireUtf8());
          break;
        case 50:
          // Each child's bytes are parsed by a fresh call, so every nesting level adds a stack
          // frame.
          builder.menuItems.add(parseFrom(coded.readByteArray()));
          break;
        default:
          // Unknown fields are skipped and not kept; an end-group tag ends the parse.
          if (!coded.skipField(tag)) return builder.build();
      }
    }
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Starts with empty strings, sortOrder 0 and no children, the values writeTo leaves out.
   */
  public static final class Builder {
    private String name = "";
    private String path = "";
    private String icon = "";
    private int sortOrder;
    private String type = "";
    private final List<MenuItemProto> menuItems = new ArrayList<>();

    public Builder setName(String value) {
      name = value;
      return this;
    }

    public Builder setPath(String value) {
      path = value;
      return this;
    }

    public Builder setIcon(String value) {
      icon = value;
      return this;
    }

    public Builder setSortOrder(int value) {
      sortOrder = value;
      return this;
    }

    public Builder setType(String value) {
      type = value;
      return this;
    }

    public Builder addAllMenuItems(Iterable<? extends MenuItemProto> values) {
      for (MenuItemProto value : values) menuItems.add(value);
      return this;
    }

    public MenuItemProto build() {
      return new MenuItemProto(this);
    }
  }
}
