package shell;

public final class Shell {
    /** Runs the command through sh -c, so shell quoting in it works, and waits for its exit code. */
    public static int exec(String command) throws Exception {
        // Blocks the calling thread until the process exits.
        return Runtime.getRuntime().exec(new String[]{"sh", "-c", command}).waitFor();
    }
}
