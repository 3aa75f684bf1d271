/*
 * Builds GetWebViewStateUseCaseImpl around a GetInfoUseCase interface rather than a concrete
 * class. Which implementation arrives, such as the GetInfoUseCaseImpl built by its own factory,
 * depends on the binding that getInfoUseCaseProvider is wired to.
 */
package com.jalvenia.apps.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWebViewStateUseCaseImpl_Factory implements Factory<GetWebViewStateUseCaseImpl> {
  private final Provider<GetInfoUseCase> getInfoUseCaseProvider;

  public GetWebViewStateUseCaseImpl_Factory(Provider<GetInfoUseCase> getInfoUseCaseProvider) {
    this.getInfoUseCaseProvider = getInfoUseCaseProvider;
  }

  @Override
  public GetWebViewStateUseCaseImpl get() {
    // The provider is asked again on every get(), so scoping decides whether use cases share one
    // GetInfoUseCase.
    return newInstance(getInfoUseCaseProvider.get());
  }

  public static GetWebViewStateUseCaseImpl_Factory create(
      Provider<GetInfoUseCase> getInfoUseCaseProvider) {
    return new GetWebViewStateUseCaseImpl_Factory(getInfoUseCaseProvider);
  }

  public static GetWebViewStateUseCaseImpl newInstance(GetInfoUseCase getInfoUseCase) {
    return new GetWebViewStateUseCaseImpl(getInfoUseCase);
  }
}
