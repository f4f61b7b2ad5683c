/*
 * Walks a source tree and copies it under a target directory, keeping each entry's path relative
 * to the source. The target root is created on the first callback. Directories are made before
 * their contents, so files land in existing folders. Existing directories are merged into, while
 * file conflicts follow the copy options.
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

public class FileCopyVisitor extends SimpleFileVisitor<Path> {

    private final Path source;
    private final Path target;
    private final CopyOption[] options;

    private boolean copyDirCreated;

    public FileCopyVisitor(Path source, Path target, CopyOption... options) {

        // A missing target is allowed and is created later.
        if (PathUtil.exists(target, false) && !PathUtil.isDirectory(target)) {
            throw new IllegalArgumentException("Target must be a directory");
        }
        this.source = source;
        this.target = target;
        this.options = options;
    }

    // 首次访问时创建目标目录
    private void ensureTargetExists() {
        if (!copyDirCreated) {
            PathUtil.mkdir(target);
            copyDirCreated = true;
        }
    }

    // 将源路径映射到目标目录下的对应路径
    private Path resolveTarget(Path dir) {
        return target.resolve(source.relativize(dir));
    }

    @Override
    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes basicFileAttributes) throws IOException {
        ensureTargetExists();

        var dst = resolveTarget(dir);
        try {
            // Copies the directory itself, empty. The root maps to the already created target, so
            // an existing directory there is tolerated.
            Files.copy(dir, dst, options);
        } catch (FileAlreadyExistsException e) {
            if (!Files.isDirectory(dst)) {
                throw e;
            }
        }
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes basicFileAttributes) throws IOException {
        ensureTargetExists();

        Files.copy(file, resolveTarget(file), options);
        return FileVisitResult.CONTINUE;
    }
}
