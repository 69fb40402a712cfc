/*
 * Holds the int ids that bindings take as variableId; the named variables run from 1 to 9 in
 * alphabetical order.
 */
package com.gartenex.lite;

/**
 * Binding variable ids, as listed in DataBinderMapperImpl's InnerBrLookup table.
 */
public class BR {
  /**
   * Id 0 fails MvvmBaseActivity's getBindingVariable() > 0 test, so no ViewModel is bound under
   * it.
   */
  public static final int _all = 0;

  public static final int balance = 1;

  public static final int btnContent = 2;

  public static final int content = 3;

  public static final int message = 4;

  public static final int position = 5;

  public static final int title = 6;

  public static final int user = 7;

  public static final int viewModel = 8;

  public static final int word = 9;
}
