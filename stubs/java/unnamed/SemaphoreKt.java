// Stand-in for kotlinx's semaphore file class: the constant the segment factory reads (and discards).
package unnamed;

public final class SemaphoreKt {
    public static int a;
}
