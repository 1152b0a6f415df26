/*
 * Lists a directory's entries matching a glob, closing the stream afterwards.
 */
package unnamed

import java.nio.file.Files
import java.nio.file.Path

fun Path.listMatching(glob: String = "*"): List<Path> = Files.newDirectoryStream(this, glob).use { it.toList() }
