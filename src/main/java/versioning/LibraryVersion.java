/*
 * Immutable value pairing a library name with its version string; both are required, and equality,
 * hashing and text form all use the two fields together.
 */
package versioning;

public final class LibraryVersion {
  public final String libraryName;

  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // Both arguments must be non-null, so equals and hashCode can dereference the fields without
    // checks; the name is checked first.
    if (libraryName != null) {
      this.libraryName = libraryName;
      if (version != null) {
        this.version = version;
        return;
      }
      throw new NullPointerException("Null version");
    }
    throw new NullPointerException("Null libraryName");
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LibraryVersion) {
      LibraryVersion libraryVersion = (LibraryVersion)obj;
      // Two instances are equal only when both name and version match exactly; instances of other
      // classes are never equal.
      if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version))
        return false; 
      return true;
    } 
    return false;
  }

  @Override
  public final String toString() {
    return new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version=").append(this.version).append("}").toString();
  }

  @Override
  public final int hashCode() {
    int nameHash = this.libraryName.hashCode();
    // Mixes the name hash with a fixed constant and multiplier, then XORs in the version hash, so
    // equal pairs always hash alike.
    return this.version.hashCode() ^ (nameHash ^ 0xF4243) * 1000003;
  }
}
