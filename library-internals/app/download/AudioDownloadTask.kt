// Library internals the obfuscator merged into AudioDownloadTask; kept out of the build.
// Imports:
import com.google.protobuf.InvalidProtocolBufferException
import core.DocumentSerializer
import document.DocumentMetadata
import document.MaybeDocument
import filter.DocumentFilter
import local.LocalSerializerHolder
import logging.DebugLogger
import proto.ProtoParser
import time.VersionPair

// run(), locals:
        val holder: LocalSerializerHolder
        val localeListener: ByteArray
        val localeListeners: Int
        val localLocaleLists: Int
        val localLocaleList: DocumentFilter?
        val localLocaleList2: MutableMap<Any, Any>

// run(), when (this.mode):
            0 -> {
                // Mode 0 reads back the values the second constructor stored: the serializer
                // holder, the encoded bytes, two ints, an optional filter and the shared result
                // map.
                holder = this.edition as LocalSerializerHolder
                localeListener = this.nextAyah as ByteArray
                localeListeners = this.surah
                localLocaleLists = this.lastAyah
                localLocaleList = this.service as DocumentFilter?
                localLocaleList2 = this.downloadedCount as MutableMap<Any, Any>
                var document: MaybeDocument
                try {
                    document = (holder.serializer as DocumentSerializer).deserialize(ProtoParser.parse(localeListener))
                    // The metadata pairs the two ints with the secondary one first, so primary 5
                    // and secondary 9 give VersionPair(9, 5).
                    document.metadata = DocumentMetadata(VersionPair(localLocaleLists, localeListeners))
                } catch (e: InvalidProtocolBufferException) {
                    // A malformed buffer is not skipped; the parse error is thrown on through
                    // DebugLogger.fail and ends the run.
                    throw DebugLogger.fail("MaybeDocument failed to parse: %s", e)
                }

                // A null filter keeps every document, and a document that a non-null filter
                // rejects never reaches the map.
                if (localLocaleList != null && !(localLocaleList.matches(document) as Boolean)) {
                    return
                }
                // Writers lock the shared map so that runs happening at once don't clash, and a
                // later document with the same key replaces the earlier one.
                synchronized(localLocaleList2, {
                    localLocaleList2[document.key] = document
                })
            }

// Second constructor:
    constructor(holder: LocalSerializerHolder, bytes: ByteArray, primary: Int, secondary: Int, filter: DocumentFilter?, results: Map<*, *>) {
        this.mode = 0
        this.edition = holder
        this.nextAyah = bytes
        this.surah = primary
        this.lastAyah = secondary
        this.service = filter
        this.downloadedCount = results
    }
