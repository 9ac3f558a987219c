package app.lifecycle;

import androidx.lifecycle.g_2;
import androidx.lifecycle.u_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Host for loaders.
 * <p>
 * A LoaderHost for a particular {@link g_2}
 * is created with {@link LoaderHost#getInstance(g_2)}.
 */
public abstract class LoaderHost
{
  /**
   * Creates a {@link LoaderHost} for the given owner.
   *
   * @param owner the owner of the {@code LoaderHost}.
   *
   * @param <T> {@link g_2} and
   *           {@link u_2} type.
   *
   * @return a new {@code LoaderHost}
   */
  public static <T extends g_2 & u_2>
  LoaderHost getInstance(T owner)
  {
    // The owner itself supplies the store passed alongside it to the implementation.
    return new LoaderHostImpl(owner, owner.j());
  }
  /**
   * Kept only for callers still writing loader state to a dump stream.
   */
  @Deprecated
  public abstract void dump(
      String prefix, FileDescriptor fd,
      PrintWriter writer, String[] strings
  );
}
