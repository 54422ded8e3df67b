/*
 * Builds RxJava observers whose callbacks are handed to a ViewHost instead of being run directly.
 * Each factory returns an anonymous subclass of a ViewError*Observer type, built with the MvpView.
 * Its success, completion and error hooks are overridden to wrap the caller's lambda in
 * viewHost.attachListener, which decides when that code runs. Exceptions thrown by a caller's
 * lambda are caught and printed inside the wrapper rather than passed back into the stream. When
 * no onError is given, errors go straight to the base observer's own onError, without passing
 * through the host.
 */
package com.zaldetec.whitelabelandroid.network.errors;

import com.zaldetec.whitelabelandroid.presenter.ViewHost;
import com.zaldetec.whitelabelandroid.presenter.MvpView;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class RxCallbacks {


    /**
     * Shorthand for completableWithError with a null onError, so errors use the base observer's
     * handling.
     */
    public static ViewErrorCompletableObserver completable(ViewHost viewHost, MvpView view, Action onComplete) {
        return completableWithError(viewHost, view, onComplete, null);
    }

    public static <T> ViewErrorDisposableObserver<T> single(ViewHost viewHost, MvpView view, Consumer<T> onSuccess) {
        return singleWithError(viewHost, view, onSuccess, null);
    }

    /**
     * The listener's argument v is ignored; the host is used only to decide when the call runs. A
     * null onComplete is not checked, so its NullPointerException is thrown inside the try and
     * only printed.
     */
    public static ViewErrorCompletableObserver completableWithError(ViewHost viewHost, MvpView view, Action onComplete, Consumer<Throwable> onError) {
        return new ViewErrorCompletableObserver(view) {
            @Override
            public void onComplete() {
                viewHost.attachListener(v -> {
                    try {
                        onComplete.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                if (onError != null) {
                    viewHost.attachListener(v -> {
                        try {
                            onError.accept(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                } else {
                    // With no onError, handling is left to ViewErrorCompletableObserver, which
                    // received the view at construction. This call is made at once, not through
                    // attachListener.
                    super.onError(e);
                }
            }
        };
    }

    public static <T> ViewErrorDisposableObserver<T> singleWithError(ViewHost viewHost, MvpView view, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        return new ViewErrorDisposableObserver<T>(view) {
            @Override
            public void onSuccess(T value) {
                viewHost.attachListener(v -> {
                    try {
                        onSuccess.accept(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                if (onError != null) {
                    viewHost.attachListener(v -> {
                        try {
                            onError.accept(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                } else {
                    super.onError(e);
                }
            }
        };
    }

    /**
     * Shorthand for singleWithCompletionAndError with a null onError.
     */
    public static <T> ViewErrorSingleObserver<T> singleWithCompletion(ViewHost viewHost, MvpView view, Consumer<T> onSuccess, Action onCompletion) {
        return singleWithCompletionAndError(viewHost, view, onSuccess, onCompletion, null);
    }

    public static <T> ViewErrorSingleObserver<T> singleWithCompletionAndError(ViewHost viewHost, MvpView view, Consumer<T> onSuccess, Action onCompletion, Consumer<Throwable> onError) {
        return new ViewErrorSingleObserver<T>(view) {
            @Override
            public void onSuccess(T value) {
                viewHost.attachListener(v -> {
                    try {
                        onSuccess.accept(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onComplete() {
                viewHost.attachListener(v -> {
                    // onCompletion is optional, but the null check sits inside the listener, so a
                    // listener is still attached on completion even when there is nothing to run.
                    if (onCompletion != null) {
                        try {
                            onCompletion.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                if (onError != null) {
                    viewHost.attachListener(v -> {
                        try {
                            onError.accept(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                } else {
                    super.onError(e);
                }
            }
        };
    }

    /**
     * Shorthand for maybeWithError with no onError; the cast only gives the null argument the
     * Consumer<Throwable> type.
     */
    public static <T> ViewErrorObserver<T> maybe(ViewHost viewHost, MvpView view, Consumer<T> onSuccess) {
        return maybeWithError(viewHost, view, onSuccess, (Consumer<Throwable>) null);
    }

    public static <T> ViewErrorObserver<T> maybeWithError(ViewHost viewHost, MvpView view, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        return new ViewErrorObserver<T>(view) {
            @Override
            protected void onSuccess(T value) {
                viewHost.attachListener(v -> {
                    try {
                        onSuccess.accept(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                if (onError != null) {
                    viewHost.attachListener(v -> {
                        try {
                            onError.accept(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                } else {
                    super.onError(e);
                }
            }
        };
    }
}
