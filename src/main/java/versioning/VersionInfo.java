/*
 * Produces a version description. The constructor formats a fixed set of LibraryVersion entries
 * once, and describe appends whatever the holder's shared set contains when called. The holder's
 * payload must be a Set of LibraryVersion.
 */
package versioning;

import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {
  public final String versionString;
  
  public final MultiTypeHolder holder;
  
  /**
   * Joins entries as "name/version" with single spaces and no trailing space, e.g. {a/1, b/2}
   * gives "a/1 b/2"; an empty set gives an empty string. Elements are cast to LibraryVersion.
   */
  public static String formatVersions(Set libraryVersions) {
    StringBuilder stringBuilder = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      stringBuilder.append(libraryVersion.libraryName);
      stringBuilder.append('/');
      stringBuilder.append(libraryVersion.version);
      if (iterator.hasNext())
        stringBuilder.append(' '); 
    } 
    return stringBuilder.toString();
  }
  
  public final String describe() {
    MultiTypeHolder holder = this.holder;
    Set libraryVersions;
    // holder.value must be a Set. One copy, taken under that set's lock, serves both the emptiness
    // check and the formatted list.
    synchronized ((Set) holder.value) {
      libraryVersions = new LinkedHashSet((Set) holder.value);
    }
    boolean empty = libraryVersions.isEmpty();
    String result = this.versionString;
    // With no current entries, the fixed string is returned alone, without a trailing space.
    if (empty)
      return result; 
    return result + " " + formatVersions(libraryVersions);
  }
  
  public VersionInfo(Set libraryVersions, MultiTypeHolder holder) {
    this.versionString = formatVersions(libraryVersions);
    this.holder = holder;
  }
}
