/*
 * Turns the serializer's text back into an Eip4361Message. It splits the text on "\n" and takes
 * the host, address and description from fixed lines. It then reads "Name: value" lines into a map
 * until a "Resources:" line and builds the message from that map.
 */
package com.alvalix.common.eip4361

import com.alvalix.common.eip4361.Eip4361MessageSerializer.HEADER

/**
 * Reads back the text Eip4361MessageSerializer writes; throws IllegalArgumentException on text
 * that is not such a message.
 */
object Eip4361MessageParser {
    fun fromString(message: String): Eip4361Message {
        val lines = message.split("\n")
        val header = lines[0]
        // Fewer than five lines, or a header not ending in HEADER, is rejected before lines[3] or
        // later lines are read.
        require(header.endsWith(HEADER) && lines.size > 4) { "Not an EIP-4361 message" }
        val description = lines[3]
        val fields = HashMap<String, String>()
        var resources: List<String>? = null
        for ((index, line) in lines.withIndex().drop(if (description.isEmpty()) 4 else 5)) {
            if (line == "Resources:") {
                resources = lines.drop(index + 1).map { it.removePrefix("- ") }
                break
            }
            // Splits at the first ": ", so a name that repeats keeps its last value.
            fields[line.substringBefore(": ")] = line.substringAfter(": ")
        }
        // A missing required line, or a Version or Chain ID that isn't a number, ends in an
        // IllegalArgumentException.
        fun required(name: String) = requireNotNull(fields[name]) { "No $name line" }
        return Eip4361Message(
            host = header.removeSuffix(HEADER),
            address = lines[1],
            description = description,
            uri = required("URI"),
            nonce = required("Nonce"),
            version = required("Version").toInt(),
            chainId = required("Chain ID").toLong(),
            issuedAt = fields["Issued At"],
            expirationTime = fields["Expiration Time"],
            notBefore = fields["Not Before"],
            requestId = fields["Request ID"],
            resources = resources,
        )
    }
}
