/*
 * Chooses and loads, at most once, the enter or exit animation for a fragment operation.
 * loadAnimation reads a resource id from the fragment's BackStackOp, using the pop or non-pop
 * variant and the enter or exit variant. If no id is set, it picks a resource from the transit
 * code instead. It then loads the resource as a view Animation or, failing that, as an Animator,
 * and wraps either one in a z4_2. The result, null included, is kept in cachedAnimation with
 * loaded set, so later calls return it without reading the fragment again.
 */
package app.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.internal.measurement.z4_2;
import com.ironsource.sdk.mediation.R;
import effect.SpecialEffect;
import signal.CancelSignal;

public final class AnimationLoader extends SpecialEffect {
    /**
     * Holds the result of the first loadAnimation call; it is meaningful only once loaded is true,
     * and it may be null.
     */
    public z4_2 cachedAnimation;
    /**
     * Set after the first load, so a null result is also remembered and the load is never retried.
     */
    public boolean loaded;
    public final boolean isPop;

    /**
     * isPop makes loadAnimation read popEnterAnim/popExitAnim instead of enterAnim/exitAnim.
     */
    public AnimationLoader(FragmentTransitionState operation, CancelSignal signal, boolean isPop) {
        super(0);
        this.operation = operation;
        this.signal = signal;
        this.isPop = isPop;
    }

    /**
     * The context supplies the resources for the type lookup, the theme attributes and both
     * loaders.
     */
    public final z4_2 loadAnimation(Context context) {
        int nextTransitionStyle;
        z4_2 animationInfo;
        if (this.loaded) {
            return this.cachedAnimation;
        }
        FragmentTransitionState operation = (FragmentTransitionState) this.operation;
        Fragment fragment = operation.fragment;
        int iUpperStateValue = 0;
        // i is 1 only for operationType 2, and then every choice below takes the enter variant;
        // otherwise it takes the exit variant.
        int i = operation.operationType == 2 ? 1 : 0;
        BackStackOp backStackOp = fragment.animations;
        // Without a BackStackOp, both the transit code and the explicit ids stay 0, so nothing is
        // loaded and null is cached.
        int nextTransition = backStackOp == null ? 0 : backStackOp.transit;
        if (this.isPop) {
            if (i != 0) {
                if (backStackOp != null) {
                    iUpperStateValue = backStackOp.popEnterAnim;
                }
            } else if (backStackOp != null) {
                iUpperStateValue = backStackOp.popExitAnim;
            }
            nextTransitionStyle = iUpperStateValue;
        } else if (i != 0) {
            if (backStackOp != null) {
                iUpperStateValue = backStackOp.enterAnim;
            }
            nextTransitionStyle = iUpperStateValue;
        } else {
            if (backStackOp != null) {
                iUpperStateValue = backStackOp.exitAnim;
            }
            nextTransitionStyle = iUpperStateValue;
        }
        // Called after the ids were copied into locals, so the lookup below uses the values read
        // before this call passes all zeros.
        fragment.setAnimations(0, 0, 0, 0);
        View view = fragment.view;
        // The tag is cleared only when it is present, so a view without it is left untouched.
        if (view != null && view.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.view.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        ViewGroup viewGroup = fragment.view;
        animationInfo = null;
        load:
        if (viewGroup == null || viewGroup.getLayoutTransition() == null) {
            // An explicit id always wins, and the transit code is used only when no id was set.
            // Example: enterAnim 0, transit 4099 and operationType 2 give fragment_fade_enter.
            if (nextTransitionStyle == 0 && nextTransition != 0) {
                if (nextTransition == 4097) {
                    if (i != 0) {
                        nextTransitionStyle = com.ralvaza.wallpaper.R.animator.fragment_open_enter;
                    } else {
                        nextTransitionStyle = com.ralvaza.wallpaper.R.animator.fragment_open_exit;
                    }
                } else if (nextTransition == 4099) {
                    if (i != 0) {
                        nextTransitionStyle = com.ralvaza.wallpaper.R.animator.fragment_fade_enter;
                    } else {
                        nextTransitionStyle = com.ralvaza.wallpaper.R.animator.fragment_fade_exit;
                    }
                } else if (nextTransition == 8194) {
                    if (i != 0) {
                        nextTransitionStyle = com.ralvaza.wallpaper.R.animator.fragment_close_enter;
                    } else {
                        nextTransitionStyle = com.ralvaza.wallpaper.R.animator.fragment_close_exit;
                    }
                } else if (nextTransition == 8197) {
                    if (i != 0) {
                        // Codes 8197 and 4100 read the id from a theme attribute of the context
                        // instead of using a fixed resource.
                        nextTransitionStyle = theme.AttrResolver.getResourceIdFromAttr(context, android.R.attr.activityCloseEnterAnimation);
                    } else {
                        nextTransitionStyle = theme.AttrResolver.getResourceIdFromAttr(context, android.R.attr.activityCloseExitAnimation);
                    }
                } else if (nextTransition == 4100) {
                    if (i != 0) {
                        nextTransitionStyle = theme.AttrResolver.getResourceIdFromAttr(context, android.R.attr.activityOpenEnterAnimation);
                    } else {
                        nextTransitionStyle = theme.AttrResolver.getResourceIdFromAttr(context, android.R.attr.activityOpenExitAnimation);
                    }
                } else {
                    // Any other nonzero transit code yields -1 rather than 0, so it still passes
                    // the next check.
                    nextTransitionStyle = -1;
                }
            }
            if (nextTransitionStyle != 0) {
                Resources resources = context.getResources();
                String resourceTypeName = resources.getResourceTypeName(nextTransitionStyle);
                // z records whether the resource type is anim; it decides which loader failure is
                // rethrown later.
                boolean z = "anim".equals(resourceTypeName);
                if (z) {
                    try {
                        Animation animationLoadAnimation = AnimationUtils.loadAnimation(context, nextTransitionStyle);
                        if (animationLoadAnimation != null) {
                            animationInfo = new z4_2(animationLoadAnimation);
                        }
                        // A view animation resource never falls back to the animator path once it loaded
                        break load;
                    } catch (Resources.NotFoundException e) {
                        // A missing resource propagates at once, while any other runtime failure
                        // falls through to the Animator attempt.
                        throw e;
                    } catch (RuntimeException e2) {
                    }
                }
                try {
                    // Reached for non-anim types, and for anim resources whose view loading threw
                    // a runtime exception other than NotFoundException.
                    Animator animatorLoadAnimator = AnimatorInflater.loadAnimator(context, nextTransitionStyle);
                    if (animatorLoadAnimator != null) {
                        animationInfo = new z4_2(animatorLoadAnimator);
                    }
                } catch (RuntimeException e2) {
                    if (z) {
                        // For an anim resource both loaders have now failed, so this second
                        // failure propagates.
                        throw e2;
                    }
                    // A non-anim resource that failed as an Animator gets one try as a view
                    // Animation, and exceptions from this try are not caught.
                    Animation animationLoadAnimation2 = AnimationUtils.loadAnimation(context, nextTransitionStyle);
                    if (animationLoadAnimation2 != null) {
                        animationInfo = new z4_2(animationLoadAnimation2);
                    }
                }
            }
        }
        // Cached even when null, so the next call returns early through loaded without redoing the
        // work.
        this.cachedAnimation = animationInfo;
        this.loaded = true;
        return animationInfo;
    }
}
