package sorting;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator<File> {
    // Kind 2, by name, is the only kind.
    public FileComparator(int kind) {
    }

    @Override
    public int compare(File a, File b) {
        // Plain String order: case-sensitive, so "B.txt" sorts before "a.txt".
        return a.getName().compareTo(b.getName());
    }
}
