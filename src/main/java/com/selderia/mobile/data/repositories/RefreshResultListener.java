/*
 * Completion callback holding a scope, a refresh flag, the auth repository and a cache key. When
 * taskResult.m() is true it passes a new PostFcmTokenCallbackBlock built from all four plus the
 * result to U9.e_2.b; otherwise it calls scope.o with the refresh flag.
 */
package com.selderia.mobile.data.repositories;

public final class RefreshResultListener implements H5.d_2 {
  public final String cacheKey;

  public final boolean refresh;

  public final W9.r_2 scope;

  public final AuthRepository repository;

  public RefreshResultListener(W9.r_2 scope, boolean refresh, AuthRepository authRepository, String cacheKey) {
    this.scope = scope;
    this.refresh = refresh;
    this.repository = authRepository;
    this.cacheKey = cacheKey;
  }

  @Override
  public final void g(H5.i_2 taskResult) {
    boolean success = taskResult.m();
    W9.r_2 scope = this.scope;
    boolean refresh = this.refresh;
    if (success) {
      U9.e_2.b(scope, null, null, new PostFcmTokenCallbackBlock(repository, taskResult, cacheKey, scope, refresh, null), 3);
    } else {
      scope.o(refresh);
    }
  }
}
