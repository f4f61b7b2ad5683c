/*
 * Moves each visited file of a source tree into a target directory at the same relative path,
 * recreating the directory structure as it goes. Directories are created, not moved, and the
 * emptied source directories are left in place. The target root is created on the first callback,
 * and an existing target must be a directory.
 */
package filecopy;

import cn.hutool.core.io.file.PathUtil;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

public class FileMoveVisitor extends SimpleFileVisitor<Path> {
    private final Path source;
    private final Path target;
    private final CopyOption[] options;
    private boolean targetCreated;

    public FileMoveVisitor(Path source, Path target, CopyOption... options) {
        if (PathUtil.exists(target, false) && !PathUtil.isDirectory(target)) {
            throw new IllegalArgumentException("Target must be a directory");
        }
        this.source = source;
        this.target = target;
        this.options = options;
    }

    private void ensureTargetExists() {
        if (!targetCreated) {
            PathUtil.mkdir(target);
            targetCreated = true;
        }
    }

    @Override
    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes basicFileAttributes) throws IOException {
        // Create the target directory if not yet created
        ensureTargetExists();

        // Resolve against the target
        Path newDir = target.resolve(source.relativize(dir));
        // An existing directory is reused, so moving into a populated target merges into it. Any
        // other existing entry stops the walk with FileAlreadyExistsException.
        if (!Files.exists(newDir)) {
            Files.createDirectories(newDir);
        } else if (!Files.isDirectory(newDir)) {    // existing path is not a directory
            throw new FileAlreadyExistsException(newDir.toString());
        }
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes basicFileAttributes) throws IOException {
        ensureTargetExists();
        Path newFile = target.resolve(source.relativize(file));
        // Without REPLACE_EXISTING in options, a file already at the destination makes the move
        // fail.
        Files.move(file, newFile, options);
        return FileVisitResult.CONTINUE;
    }
}
