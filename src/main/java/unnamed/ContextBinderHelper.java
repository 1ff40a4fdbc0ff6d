/*
 * Adds no behaviour; it hands the wrapper and callback to BoundContextClient.
 */
package unnamed;

import android.content.ContextWrapper;

public final class ContextBinderHelper extends BoundContextClient {

  public ContextBinderHelper(ContextWrapper wrapper, ConnectionCallback runAfterConnected) {
    super(wrapper, runAfterConnected);
  }
}
