package app.model

/**
 * A mutable ayah number shared by reference between the download service and its task: the next
 * global ayah to fetch, or the count of ayahs already fetched.
 */
class AyahNumber {
    var ayah: Int = 0
}
