/*
 * Injection entry point that HiltBottomSheetFragment.inject calls on the generated component.
 */
package app.search;

public interface SearchFragmentInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
