/*
 * Wraps any object with a public selection flag that starts false.
 */
package com.zaldetec.whitelabelandroid.data.pojo.ui;

@Deprecated
public class SelectableItemWrapper<T>
{
  public boolean isSelected = false;
  public T object;

  public SelectableItemWrapper(T object) {
    this.object = object;
  }
}
