/*
 * Static helpers that animate Android views: fades, scales, slides, rotations, flips, rolls, size
 * changes, blinking and looping motion. Every ...Sequentially method follows one pattern. It posts
 * to the main-thread handler and cancels any running animation on each non-null view. It sets a
 * waiting visibility, then starts that view's animation i × duration ms later through
 * postOnAnimationDelayed and runs it for duration × delayFactor, so neighbouring views overlap.
 * The remaining helpers start a single animator at once or after a fixed post delay. The shared
 * constants transition and delayFactor set the offset and length for every sequential method, so
 * changing them changes all callers.
 */
package com.prilero.app.lib.services;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.utilities.Utils;

/**
 * Holds no instance state; all members are static, so every caller shares the handler and the
 * constants below.
 */
public class AnimationService {

    /**
     * Bound to the main looper, so the sequential methods can be called from any thread while
     * their view work runs on the UI thread. It is public and not final, so assigning it changes
     * where all sequential methods post.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pixel offset that the sequential slide methods start from or end at; the sequential rotate
     * methods use their own literal 180 degrees instead.
     */
    private final static float transition = 180f;
    /**
     * Multiplies duration for each view's own run, while the gap between views is duration alone.
     * With duration 100 the views start at 0, 100 and 200 ms and each runs 200 ms, so each
     * overlaps the next by half.
     */
    private final static int delayFactor = 2;

    /**
     * Fills container with two copies of the drawable at its intrinsic pixel size and scrolls them
     * endlessly toward directionType, moving a tile that leaves to sit behind the other. Any
     * existing children of container are removed first.
     */
    public static void startSeamlessLoop(ViewGroup container, int drawableResId, int speedPx, DirectionTypes directionType) {
        container.removeAllViews();

        ImageView img1 = new ImageView(container.getContext());
        img1.setImageResource(drawableResId);

        ImageView img2 = new ImageView(container.getContext());
        img2.setImageResource(drawableResId);

        // Get the size of the drawable
        Drawable drawable = img1.getDrawable();
        // These intrinsic sizes serve as both the tile size and the step used to place one tile
        // right after the other.
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        // Now set the size for both ImageViews
        img1.setLayoutParams(new ViewGroup.LayoutParams(drawableWidth, drawableHeight));
        img2.setLayoutParams(new ViewGroup.LayoutParams(drawableWidth, drawableHeight));

        // Both tiles start at the same spot; the translations set inside the post spread them
        // apart.
        container.addView(img1);
        container.addView(img2);

        // Deferred with post so the container size is read later than this call; w and h are
        // captured once and are not updated if the container is resized afterwards.
        container.post(() -> {
            int w = container.getWidth();
            int h = container.getHeight();


            // The second tile sits exactly one tile length after the first on the scroll axis, so
            // together they span two tile lengths with no gap.
            if (directionType == DirectionTypes.LEFT || directionType == DirectionTypes.RIGHT) {
                img1.setTranslationX(0);
                img2.setTranslationX(drawableWidth);
            } else {
                img1.setTranslationY(0);
                img2.setTranslationY(drawableHeight);
            }
            // The animator is only a frame ticker: its 0..1 value is never read. Each frame moves
            // both tiles by speedPx, so the pace depends on frame rate. For example, at 60 fps
            // with speedPx 2 the tiles move about 120 px per second. The animator repeats until
            // the first tile is detached from its window, and starts again if it is attached again.
            ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
            anim.setDuration(15);
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setInterpolator(new LinearInterpolator());

            // Each branch moves both tiles first and then checks them in turn; the second check
            // reads the first tile's possibly just-moved position, so the tiles stay one tile
            // length apart.
            anim.addUpdateListener(animator -> {
                switch (directionType) {
                    case UP:
                        // Example with drawableHeight 100 and speedPx 2: after 50 frames img1 is
                        // at -100 and img2 at 0, so img1 + 100 <= 0 and img1 moves to 0 + 100 =
                        // 100, behind img2.
                        img1.setTranslationY(img1.getTranslationY() - speedPx);
                        img2.setTranslationY(img2.getTranslationY() - speedPx);

                        // Jika gambar pertama sudah keluar layar (ke atas), taruh di bawah gambar kedua
                        if (img1.getTranslationY() + drawableHeight <= 0) {
                            img1.setTranslationY(img2.getTranslationY() + drawableHeight);
                        }
                        // Jika gambar kedua sudah keluar layar (ke atas), taruh di bawah gambar pertama
                        if (img2.getTranslationY() + drawableHeight <= 0) {
                            img2.setTranslationY(img1.getTranslationY() + drawableHeight);
                        }
                        break;

                    case DOWN:
                        // DOWN and RIGHT wrap on the container size h or w rather than the tile
                        // size: a tile is placed one tile length before the other only once its
                        // leading edge reaches the container's far side.
                        img1.setTranslationY(img1.getTranslationY() + speedPx);
                        img2.setTranslationY(img2.getTranslationY() + speedPx);

                        // Jika gambar pertama keluar dari bawah layar, taruh di atas gambar kedua
                        if (img1.getTranslationY() >= h) {
                            img1.setTranslationY(img2.getTranslationY() - drawableHeight);
                        }
                        // Jika gambar kedua keluar dari bawah layar, taruh di atas gambar pertama
                        if (img2.getTranslationY() >= h) {
                            img2.setTranslationY(img1.getTranslationY() - drawableHeight);
                        }
                        break;

                    case LEFT:
                        // Mirror of UP on the X axis, with drawableWidth as the step.
                        img1.setTranslationX(img1.getTranslationX() - speedPx);
                        img2.setTranslationX(img2.getTranslationX() - speedPx);

                        // Jika gambar pertama sudah keluar layar (ke kiri), taruh di kanan gambar kedua
                        if (img1.getTranslationX() + drawableWidth <= 0) {
                            img1.setTranslationX(img2.getTranslationX() + drawableWidth);
                        }
                        // Jika gambar kedua sudah keluar layar (ke kiri), taruh di kanan gambar pertama
                        if (img2.getTranslationX() + drawableWidth <= 0) {
                            img2.setTranslationX(img1.getTranslationX() + drawableWidth);
                        }
                        break;

                    case RIGHT:
                        // Mirror of DOWN on the X axis, compared against the container width w.
                        img1.setTranslationX(img1.getTranslationX() + speedPx);
                        img2.setTranslationX(img2.getTranslationX() + speedPx);

                        // Jika gambar pertama keluar dari kanan layar, taruh di kiri gambar kedua
                        if (img1.getTranslationX() >= w) {
                            img1.setTranslationX(img2.getTranslationX() - drawableWidth);
                        }
                        // Jika gambar kedua keluar dari kanan layar, taruh di kiri gambar pertama
                        if (img2.getTranslationX() >= w) {
                            img2.setTranslationX(img1.getTranslationX() - drawableWidth);
                        }
                        break;
                }
            });

            img1.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    // The isStarted guard keeps an attach that follows the start at the end of
                    // this block from starting the ticker a second time.
                    if (!anim.isStarted()) anim.start();
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    anim.cancel();
                }
            });

            // onViewAttachedToWindow fires only on a later attach, so a container already on
            // screen when the listener is added needs this direct start.
            if (img1.isAttachedToWindow()) anim.start();
        });
    }


    /**
     * Reveals views one after another. Each slides transition px toward its laid-out spot from the
     * side given by directionType while alpha goes from 0 to 1. Null entries are skipped but keep
     * their index, so they still leave a gap in the timing.
     */
    public static void moveViewsSequentially(long duration, DirectionTypes directionType, View... views) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The varargs array is null only when a caller passes an explicit null array;
                // every sequential method turns that into a no-op.
                if (views == null) return;

                for (int i = 0; i < views.length; i++) {
                    View view = views[i];

                    if (view != null) {

                        // Cancelling the property animator drops its pending end action, such as
                        // the GONE set by moveViewsSequentiallyOut, so an earlier out call cannot
                        // hide the view after this reveal; clearAnimation stops any legacy
                        // Animation too.
                        view.animate().cancel();
                        view.clearAnimation();
                        // INVISIBLE keeps the view's layout space while it waits, so siblings do
                        // not shift as each one appears.
                        view.setVisibility(View.INVISIBLE);


                        // gunakan postOnAnimationDelayed biar di luar frame setVisibility
                        view.postOnAnimationDelayed(() -> {
                            // Visibility, alpha and the start offset are all set in this one
                            // runnable, so the view is not drawn at its final spot before it
                            // moves.
                            view.setVisibility(View.VISIBLE);
                            view.setAlpha(0f);
                            switch (directionType) {
                                case UP:
                                    // Example with duration 100 and three views: view 2 appears at
                                    // 200 ms, 180 px below its spot at alpha 0, and reaches its
                                    // spot at full alpha at 400 ms.
                                    view.setTranslationY(transition);
                                    view.animate()
                                            .translationY(0f)
                                            .alpha(1f)
                                            .setDuration(duration * delayFactor)
                                            .setInterpolator(new DecelerateInterpolator())
                                            .start();
                                    break;

                                case DOWN:
                                    view.setTranslationY(-transition);
                                    view.animate()
                                            .translationY(0f)
                                            .alpha(1f)
                                            .setDuration(duration * delayFactor)
                                            .setInterpolator(new DecelerateInterpolator())
                                            .start();
                                    break;

                                case LEFT:
                                    // LEFT starts transition px to the right so the view travels
                                    // leftward into place; RIGHT starts on the left.
                                    view.setTranslationX(transition);
                                    view.animate()
                                            .translationX(0f)
                                            .alpha(1f)
                                            .setDuration(duration * delayFactor)
                                            .setInterpolator(new DecelerateInterpolator())
                                            .start();
                                    break;

                                case RIGHT:
                                    view.setTranslationX(-transition);
                                    view.animate()
                                            .translationX(0f)
                                            .alpha(1f)
                                            .setDuration(duration * delayFactor)
                                            .setInterpolator(new DecelerateInterpolator())
                                            .start();
                                    break;
                            }
                        }, duration * i); // index ke-i
                    }
                }
            }
        });

    }
    /**
     * Hides views one after another by sliding each transition px toward directionType while
     * fading it to alpha 0. Visibility and position are left as they are until each view's delayed
     * start. The end action sets GONE and resets the moved axis to 0, so a later reveal starts
     * from the laid-out spot. Alpha stays at 0, so setting VISIBLE alone does not show the view
     * again; moveViewsSequentially resets it.
     */
    public static void moveViewsSequentiallyOut(long duration, DirectionTypes directionType, View... views) {
        handler.post(() -> {
            if (views == null) return;

            for (int i = 0; i < views.length; i++) {
                View view = views[i];

                if (view != null) {

                    view.animate().cancel();
                    view.clearAnimation();

                    // delay biar urut keluar
                    view.postOnAnimationDelayed(() -> {
                        switch (directionType) {
                            case UP:
                                // UP ends at negative Y, continuing the upward motion of
                                // moveViewsSequentially with UP, which starts at positive Y, so an
                                // in and out pair with the same direction keeps one line of
                                // travel.
                                view.animate()
                                        .translationY(-transition)
                                        .alpha(0f)
                                        .setDuration(duration * delayFactor)
                                        .setInterpolator(new AccelerateInterpolator())
                                        .withEndAction(() -> {
                                            view.setVisibility(View.GONE);
                                            view.setTranslationY(0f); // reset posisi biar gak nyisa
                                        })
                                        .start();
                                break;

                            case DOWN:
                                view.animate()
                                        .translationY(transition)
                                        .alpha(0f)
                                        .setDuration(duration * delayFactor)
                                        .setInterpolator(new AccelerateInterpolator())
                                        .withEndAction(() -> {
                                            view.setVisibility(View.GONE);
                                            view.setTranslationY(0f);
                                        })
                                        .start();
                                break;

                            case LEFT:
                                view.animate()
                                        .translationX(-transition)
                                        .alpha(0f)
                                        .setDuration(duration * delayFactor)
                                        .setInterpolator(new AccelerateInterpolator())
                                        .withEndAction(() -> {
                                            view.setVisibility(View.GONE);
                                            view.setTranslationX(0f);
                                        })
                                        .start();
                                break;

                            case RIGHT:
                                view.animate()
                                        .translationX(transition)
                                        .alpha(0f)
                                        .setDuration(duration * delayFactor)
                                        .setInterpolator(new AccelerateInterpolator())
                                        .withEndAction(() -> {
                                            view.setVisibility(View.GONE);
                                            view.setTranslationX(0f);
                                        })
                                        .start();
                                break;
                        }
                    }, duration * i); // delay keluar urut
                }
            }
        });
    }


    /**
     * Grows each view from scale 0 to 1 about its pivot, staggered like the other sequential
     * methods. isInvisible picks the waiting state: INVISIBLE keeps the layout space, while GONE
     * collapses it until the view's turn, so siblings can shift when it appears.
     */
    public static void scaleInViewsSequentially(long duration, boolean isInvisible, View... views) {
        handler.post(() -> {
            if (views == null) return;

            for (int i = 0; i < views.length; i++) {
                View view = views[i];

                if (view != null) {

                    view.animate().cancel();
                    view.clearAnimation();

                    if (isInvisible) view.setVisibility(View.INVISIBLE);
                    else view.setVisibility(View.GONE);

                    view.postOnAnimationDelayed(() -> {
                        view.setVisibility(View.VISIBLE);
                        // Scale is set in the same runnable as VISIBLE, so the view is never drawn
                        // at full size before it grows.
                        view.setScaleX(0f);
                        view.setScaleY(0f);

                        view.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(duration * delayFactor)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();

                    }, duration * i); // delay berdasarkan urutan
                }
            }
        });
    }

    /**
     * Waits as GONE.
     */
    public static void scaleInViewsSequentially(long duration, View... views){
        scaleInViewsSequentially(duration, false, views);
    }

    /**
     * Same as the three-argument form with no callback.
     */
    public static void scaleOutViewsSequentially(long duration, View... views){
        scaleOutViewsSequentially(duration, null, views);
    }

    /**
     * Shrinks each view to scale 0 and then sets it GONE. onFinish runs once for each non-null
     * view, when that view's shrink ends, not once after the last view. Scale stays at 0, so
     * showing the view again needs a scale reset like the one scaleInViewsSequentially does.
     */
    public static void scaleOutViewsSequentially(long duration, Runnable onFinish, View... views){

        handler.post(() -> {
            if(views==null) return;

            for(int i=0; i<views.length; i++){

                View view = views[i];

                if (view != null ) {

                    view.animate().cancel();
                    view.clearAnimation();
                    // VISIBLE is set first so that a view hidden earlier still shows its shrink.
                    view.setVisibility(View.VISIBLE);

                    view.postOnAnimationDelayed(() -> {

                        // AnticipateOvershootInterpolator first grows the view slightly, then
                        // overshoots past the target near the end, so scale briefly drops below 0
                        // before settling at 0.
                        view.animate()
                                .scaleX(0f)
                                .scaleY(0f)
                                .setDuration(duration * delayFactor)
                                .setInterpolator(new AnticipateOvershootInterpolator())
                                .withEndAction(() ->{
                                    view.setVisibility(View.GONE);
                                    if (onFinish != null) {
                                        onFinish.run();
                                    }
                                })
                                .start();
                    }, duration * i);
                }
            }
        });
    }

    /**
     * Slides each view horizontally from transition px to one side back to its laid-out spot,
     * waiting GONE until its turn; fromLeft true starts at -180 px. Alpha is not touched, so a
     * view faded out earlier stays transparent.
     */
    public static void slideInFromSideViewsSequentially(long duration, boolean fromLeft, View... views) {
        handler.post(() -> {
            if (views == null) return;

            for (int i = 0; i < views.length; i++) {
                View view = views[i];

                if (view != null) {

                    view.animate().cancel();
                    view.clearAnimation();
                    view.setVisibility(View.GONE);

                    view.postOnAnimationDelayed(() -> {
                        view.setVisibility(View.VISIBLE);

                        // mulai dari luar kiri atau kanan layar
                        view.setTranslationX(fromLeft ? -transition : transition);

                        view.animate()
                                .translationX(0f)
                                .setDuration(duration * delayFactor)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                    }, duration * i); // delay biar sequential
                }
            }
        });
    }

    /**
     * Slides each view transition px to the chosen side, then sets INVISIBLE, which keeps its
     * layout space. Translation is not reset, so the view stays offset until a later call, such as
     * slideInFromSideViewsSequentially, sets it again.
     */
    public static void slideOutToSideViewsSequentially(long duration, boolean toLeft, View... views) {
        handler.post(() -> {
            if (views == null) return;

            for (int i = 0; i < views.length; i++) {
                View view = views[i];

                if (view != null) {

                    view.animate().cancel();
                    view.clearAnimation();
                    view.setVisibility(View.VISIBLE);

                    view.postOnAnimationDelayed(() -> {
                        view.animate()
                                .translationX(toLeft ? -transition : transition)
                                .setDuration(duration * delayFactor)
                                .setInterpolator(new DecelerateInterpolator())
                                .withEndAction(() -> view.setVisibility(View.INVISIBLE))
                                .start();
                    }, duration * i); // delay biar sequential
                }
            }
        });
    }

    /**
     * Spins each view from 180 degrees back to 0 about its pivot, waiting INVISIBLE until its
     * turn.
     */
    public static void rotateInViewsSequentially(long duration, View... views) {
        handler.post(() -> {
            if (views == null) return;

            for (int i = 0; i < views.length; i++) {
                View view = views[i];

                if (view != null) {

                    view.animate().cancel();
                    view.clearAnimation();
                    view.setVisibility(View.INVISIBLE);

                    view.postOnAnimationDelayed(() -> {
                        view.setVisibility(View.VISIBLE);
                        view.setRotation(180f); // mulai rotasi 180 derajat

                        view.animate()
                                .rotation(0f)
                                .setDuration(duration * delayFactor)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                    }, duration * i); // delay biar sequential
                }
            }
        });
    }

    /**
     * Turns each view from its current rotation to 180 degrees, then sets INVISIBLE; the rotation
     * stays at 180, which is also the start angle that rotateInViewsSequentially sets.
     */
    public static void rotateOutViewsSequentially(long duration, View... views) {
        handler.post(() -> {
            if (views == null) return;

            for (int i = 0; i < views.length; i++) {
                View view = views[i];

                if (view != null) {

                    view.animate().cancel();
                    view.clearAnimation();
                    view.setVisibility(View.VISIBLE);

                    view.postOnAnimationDelayed(() -> {
                        view.animate()
                                .rotation(180f)
                                .setDuration(duration * delayFactor)
                                .setInterpolator(new DecelerateInterpolator())
                                .withEndAction(() -> {
                                    view.setVisibility(View.INVISIBLE);
                                })
                                .start();
                    }, duration * i); // biar sequential
                }
            }
        });
    }



    /**
     * Waits as GONE.
     */
    public static void fadeInViewsSequentially(long duration, View... views) {
        fadeInViewsSequentially(duration, false, views);
    }

    /**
     * Fades each view from alpha 0 to 1 after its stagger; isInvisible chooses INVISIBLE or GONE
     * for the wait, as in scaleInViewsSequentially.
     */
    public static void fadeInViewsSequentially(long duration, boolean isInvisible, View... views){

        handler.post(() -> {
            if(views==null) return;

            for(int i=0; i<views.length; i++){

                View view = views[i];

                if(view != null){

                    view.animate().cancel();
                    view.clearAnimation();

                    if (isInvisible) view.setVisibility(View.INVISIBLE);
                    else view.setVisibility(View.GONE);

                    view.postOnAnimationDelayed(() -> {
                        view.setVisibility(View.VISIBLE);
                        view.setAlpha(0f);

                        view.animate()
                                .alpha(1f)
                                .setDuration(duration * delayFactor)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                    }, duration * i);
                }
            }
        });
    }

    /**
     * Same as the three-argument form with no callback.
     */
    public static void fadeOutViewsSequentially(long duration, View... views){
        fadeOutViewsSequentially(duration, null, views);
    }
    /**
     * Fades each view to alpha 0 and then sets GONE. A view that is already hidden fades unseen,
     * and onFinish still runs for it. onFinish runs once per view and before that view is set
     * GONE, so inside the callback the view still reports its earlier visibility.
     */
    public static void fadeOutViewsSequentially(long duration, Runnable onFinish, View... views) {

        handler.post(() -> {
            if (views == null) return;

            for (int i = 0; i < views.length; i++) {
                View view = views[i];

                if (view != null) {

                    view.animate().cancel();
                    view.clearAnimation();

                    // Jangan ubah visibility di awal
                    view.postOnAnimationDelayed(() -> {
                        view.animate()
                                .alpha(0f)
                                .setDuration(duration * delayFactor) // durasi total fade
                                .setInterpolator(new DecelerateInterpolator())
                                .withEndAction(() -> {
                                    if(onFinish != null){
                                        onFinish.run();
                                    }
                                    view.setVisibility(View.GONE);
                                }) // baru ubah visibility setelah fade selesai
                                .start();
                    }, duration * i);
                }
            }
        });
    }


    /**
     * Shows v at once and plays fade_in as a legacy view Animation, which changes only how the
     * view is drawn; the view's alpha property is left as it was.
     */
    public static void visibleAnimation(View v) {
        Animation visibleAnim = AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in);

        v.setVisibility(View.VISIBLE);
        v.startAnimation(visibleAnim);
    }

    /**
     * Folds the view up around its top edge: rotationX goes from 0 to -90 degrees with the pivot
     * at top centre, and the view is then set GONE. Elevation is set to 0 and not restored.
     * rotationX stays at -90, the angle xRollDownView starts from.
     */
    public static void xRollUpView(View view, int duration) {
        // The pivot comes from the current width, so the view should already be laid out.
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(0);
        view.setElevation(0);

        ObjectAnimator rollUp = ObjectAnimator.ofFloat(view, "rotationX", 0, -90);
        rollUp.setDuration(duration);
        // Only onAnimationEnd acts. A cancelled Animator still calls onAnimationEnd after
        // onAnimationCancel, so a cancelled roll also leaves the view GONE.
        rollUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {}

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {}

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {}
        });
        rollUp.setInterpolator(new AccelerateDecelerateInterpolator());
        rollUp.start();
    }


    /**
     * Unfolds the view from -90 to 0 degrees about its top edge. With no start delay,
     * onAnimationStart fires during start(), so the view becomes visible while still edge-on.
     */
    public static void xRollDownView(View view, int duration) {
        view.setPivotX(view.getWidth() / 2f); // rotasi dari tengah horizontal
        view.setPivotY(0);   // rotasi dari atas

        ObjectAnimator rollDown = ObjectAnimator.ofFloat(view, "rotationX", -90, 0);
        rollDown.setDuration(duration);
        rollDown.setInterpolator(new AccelerateDecelerateInterpolator());
        rollDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        rollDown.start();
    }




    /**
     * Moves the view right by the parent width minus its left edge, which places its left edge on
     * the parent's right edge, then sets GONE. Example: a parent 1080 px wide and a view whose
     * left is 40 give translationX 1040. The work is posted so both values are read later than
     * this call. The parent is cast to View, so the view must have a parent view when the post
     * runs.
     */
    public static void slideOutToRight(View view, int duration) {
        view.post(() -> {
            View parent = (View) view.getParent();

            float distanceToOut = (parent.getWidth() - view.getLeft());
            view.animate()
                    .translationX(distanceToOut)
                    .setDuration(duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(() -> view.setVisibility(View.GONE))
                    .start();
        });
    }

    /**
     * Mirror of slideOutToRight: puts the view at the same off-right offset, shows it, and
     * animates translationX back to 0.
     */
    public static void slideInFromRight(View view, int duration) {
        view.post(() -> {
            View parent = (View) view.getParent();
            // Geser ke kanan agar tidak terlihat
            float distanceToOut = (parent.getWidth() - view.getLeft());
            view.setTranslationX(distanceToOut);
            view.setVisibility(View.VISIBLE);

            // Animate kembali ke posisi asal
            view.animate()
                    .translationX(0f)
                    .setDuration(duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        });
    }

    /**
     * Turns the view 90 degrees clockwise, hides it, then resets rotation to 0 so the next show
     * starts upright.
     */
    public static void rotateOut(View view, long duration) {
        view.animate()
                .rotation(90f)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(() -> {
                    view.setVisibility(View.GONE);
                    view.setRotation(0f); // Reset rotation
                })
                .start();
    }

    /**
     * Starts at 90 degrees, the angle rotateOut reaches before its reset, and turns back to 0.
     */
    public static void rotateIn(View view, long duration) {
        view.setRotation(90f); // Mulai dari sudut 90 derajat
        view.setVisibility(View.VISIBLE);
        view.animate()
                .rotation(0f)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    /**
     * Turns the view about its vertical axis to 90 degrees, where it is edge-on and so not seen,
     * then hides it and resets rotationY.
     */
    public static void flipOutToRight(View view, long duration) {
        view.animate()
                .rotationY(90f)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(() -> {
                    view.setVisibility(View.GONE);
                    view.setRotationY(0f);
                })
                .start();
    }

    /**
     * Starts edge-on at 90 degrees and turns to face the screen.
     */
    public static void flipInFromRight(View view, long duration) {
        view.setRotationY(90f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .rotationY(0f)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    /**
     * Animates the layout height in pixels from minHeight to maxHeight, asking for a new layout on
     * every frame; a minHeight larger than maxHeight shrinks the view instead. The view must
     * already have LayoutParams, because they are read and changed in place.
     */
    public static void scaleHeightAnimate(View v, int minHeight, int maxHeight, int duration){

        ValueAnimator anim = ValueAnimator.ofInt(minHeight, maxHeight);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // ofInt yields a boxed Integer, which the cast unboxes.
                int val = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = val;
                v.setLayoutParams(layoutParams);
            }
        });
        anim.setDuration(duration);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
    }

    /**
     * Sways the view about a point halfway across and 70% down it. RotateAnimation uses from + (to
     * - from) × v, and CycleInterpolator gives v = sin, which ranges from -1 to 1. Even positions
     * therefore swing between -6 and 2 degrees and odd positions between -2 and 6, in opposite
     * phase to their neighbours. 200 cycles over 120000 ms make one swing every 600 ms, and the
     * sway stops after two minutes.
     */
    public static void startPendulumAnimation(View view, int position) {
        RotateAnimation rotate;
        if (position % 2 == 0) {
            rotate = new RotateAnimation(-2, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
        } else {
            rotate = new RotateAnimation(2, -2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
        }
        rotate.setInterpolator(new CycleInterpolator(200));
        rotate.setDuration(120000);
        view.startAnimation(rotate);
    }

    /**
     * Shows the view and plays slide_in after 80 ms × position to stagger list items; position 3
     * waits 240 ms, and position 0 runs on the next message loop pass.
     */
    public static void moveFromOutsideAnimation(View view, int position) {
        Animation showAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in);
        view.postDelayed(() -> {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(showAnim);
        }, 80L * position);
    }

    /**
     * Fixed 80 ms delay, the same as position 1 above.
     */
    public static void moveFromOutsideAnimation(View view) {
        Animation showAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in);

        view.postDelayed(() -> {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(showAnim);
        }, 80);
    }

    /**
     * After 150 ms, shows the view and plays move_down on it.
     */
    public static void moveDown(View view) {

        Animation showAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.move_down);

        view.postDelayed(() -> {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(showAnim);
        }, 150);

    }


    /**
     * After 150 ms, sets the view GONE and starts move_up on it.
     */
    public static void moveUp(View view) {

        Animation hideAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.move_up);

        view.postDelayed(() -> {
            view.setVisibility(View.GONE);
            view.startAnimation(hideAnim);
        }, 150);

    }

    /**
     * Animates the layout height from 0 to targetHeight in pixels whatever the current height is,
     * so a taller view drops to 0 on the first frame.
     */
    public static void changeHeightAnimation(View view, int targetHeight, int duration){
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(duration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (int) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = val;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * Width counterpart of changeHeightAnimation; it also always starts from 0.
     */
    public static void changeWidthAnimation(View view, int targetWidth, int duration){
        ValueAnimator animator = ValueAnimator.ofInt(0, targetWidth);
        animator.setDuration(duration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = val;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }
    /**
     * After 80 ms × position, hands the view to scaleInViewsSequentially with a 200 ms base: as
     * its only view it has delay 0, waits GONE and grows over 400 ms.
     */
    public static void scaleAnimateView(View view, int position){
        Animation startAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_animation);
        view.postDelayed(() -> {
            scaleInViewsSequentially(200, view);
        }, 80 * position);

    }

    /**
     * After 80 ms, shows the view through visibleAnimation and then starts scale_animation on it.
     */
    public static void scaleAnimateView(View view){
        Animation startAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_animation);
        view.postDelayed(() -> {
            visibleAnimation(view);
            view.startAnimation(startAnim);
        }, 80);

    }

    /**
     * Shows the view through visibleAnimation and starts scale_to_hide_animation on it at once.
     */
    public static void scaleToHideAnimateView(View view){

        Animation startAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_to_hide_animation);
        visibleAnimation(view);
        view.startAnimation(startAnim);
    }

    /**
     * Interpolates layout width and height linearly from the current size to the targets using a 0
     * to 1 fraction. Example: going from 100×50 to 300×150, fraction 0.25 gives 150×75. The start
     * size is captured once before start(), so the view should be laid out; an unlaid view starts
     * from 0×0.
     */
    public static void changeSizeAnimateView(View view, int finalWidth, int finalHeight, int duration){

        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);

        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(duration); // milliseconds

        int initialWidth = view.getWidth();
        int initialHeight = view.getHeight();

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator){
                float fraction = (float) animator.getAnimatedValue();

                int newWidth = (int) (initialWidth + (finalWidth - initialWidth) * fraction);
                int newHeight = (int) (initialHeight + (finalHeight - initialHeight) * fraction);


                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = newWidth;
                layoutParams.height = newHeight;
                view.setLayoutParams(layoutParams);

            }
        });

        anim.start();
    }

    public static void sliderRightToLeft(String item, ShapeableImageView sliderImage){
        // Width is read now, so the image should be laid out; the out step moves it one full width
        // to the left.
        Animation animOut = new TranslateAnimation(0f, -(float) sliderImage.getWidth(), 0f, 0f);
        animOut.setDuration(300); // 0.3 detik
        animOut.setFillAfter(false); // animasi tidak bertahan di posisi terakhir

        // Starts one width to the right, and fillAfter keeps it at its end position.
        Animation animIn = new TranslateAnimation((float) sliderImage.getWidth(), 0f, 0f, 0f);
        animIn.setDuration(300);
        animIn.setFillAfter(true);

        animOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            // The item is passed to Utils.loadPic only after the out step ends, so the old picture
            // is the one that slides away and the new one slides in.
            @Override
            public void onAnimationEnd(Animation animation) {
                // Ganti gambar saat animasi keluar selesai
                Utils.loadPic(item, sliderImage, null);

                // Jalankan animasi masuk
                sliderImage.startAnimation(animIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // Jalankan animasi keluar dulu
        sliderImage.startAnimation(animOut);
    }


    /**
     * Fades from 0 to 1 over 500 ms. view.animate() returns the same animator object for a view,
     * so clearing the listener stops one left by a hide call from firing when this fade ends.
     */
    public static void  showViewWithAnimation(View view){
        view.setAlpha(0f); // Set initial invisible state
        view.setVisibility(View.VISIBLE); // Ensure the view is visible for animation

        // Animate the view to fade in
        view.animate()
                .alpha(1f)
                .setDuration(500) // 0.5 seconds for the fade-in duration
                .setListener(null); // Remove any existing listeners
    }

    /**
     * Fades to 0 over 500 ms, then sets GONE. The listener removes itself at the end so later
     * animations on this view do not also hide it. Alpha stays at 0, and the show methods reset it
     * before fading.
     */
    public static void hideViewWithAnimation(View view){
        if (view == null) return;

        view.animate()
                .alpha(0f) // Animate to invisible state
                .setDuration(500) // 0.5 seconds for the fade-out duration
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setVisibility(View.GONE); // Hide the view after animation ends
                    }
                });
    }

    /**
     * Fades toward the given visibility. VISIBLE starts from alpha 0 and goes to 1. Any other
     * value fades from the current alpha to 0 and is applied only when the fade ends;
     * View.INVISIBLE, for example, keeps the layout slot after fading out.
     */
    public static void hideViewWithAnimation(View view, int visibility){
        if (view == null) return;

        float alphaValue = (visibility == View.VISIBLE) ? 1f : 0f;
        if(visibility == View.VISIBLE){
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }

        view.animate()
                .alpha(alphaValue) // Animate to the target alpha
                .setDuration(500) // 0.5 seconds for the fade duration
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setVisibility(visibility); // Apply the target visibility after animation ends
                    }
                });
    }
    /**
     * Same as the one-argument form with a caller-chosen duration in ms.
     */
    public static void showViewWithAnimation(View view, long durationMs) {
        view.setAlpha(0f); // Set initial invisible state
        view.setVisibility(View.VISIBLE); // Ensure the view is visible for animation

        // Animate the view to fade in
        view.animate()
                .alpha(1f)
                .setDuration(durationMs)
                .setListener(null); // Remove any existing listeners
    }

    /**
     * Same as hideViewWithAnimation(View) but with durationMs instead of 500 ms. An int argument
     * binds to the (View, int visibility) overload instead, so a duration must be passed as a
     * long, such as 300L.
     */
    public static void hideViewWithAnimation(View view, long durationMs) {
        if (view == null) return;

        view.animate()
                .alpha(0f) // Animate to invisible state
                .setDuration(durationMs) // set the fade-out duration
                .setListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setVisibility(View.GONE); // Hide after animation
                    }
                });
    }

    /**
     * Shrinks both axes from 1 to 0 together over 300 ms, then sets GONE; scale stays at 0 until
     * showViewWithScale resets it. The property names are resolved to setScaleX and setScaleY by
     * reflection.
     */
    public static void hideViewWithScale(View view) {
        // Animator untuk scale dari 1 ke 0
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(300); // durasi animasi

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE); // sembunyikan setelah animasi selesai
            }
        });

        set.start();
    }

    /**
     * Scale is set to 0 before VISIBLE so the first drawn frame is not at full size.
     */
    public static void showViewWithScale(View view) {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(300);
        set.start();
    }


    /**
     * Moves the overlay to the button's x over 250 ms and fades the button text from text_gray to
     * white. getX includes the button's translation and is in its parent's coordinates, so the
     * overlay lands on the button only when both share that parent.
     */
    public static void animationButtonFilter(TextViewLm buttonSelect, View whiteOverlay){

        float startX = buttonSelect.getX();
        int targetWidth = buttonSelect.getWidth();
        whiteOverlay.animate().cancel();
        whiteOverlay.clearAnimation();

        // Geser white overlay ke posisi tombol
        whiteOverlay.animate()
                .x(startX)
                .setDuration(250)
                .start();

        // Animasi perubahan warna teks (dari abu ke putih)
        ObjectAnimator animatorText = ObjectAnimator.ofObject(
                buttonSelect,
                "textColor",
                new ArgbEvaluator(),
                ContextCompat.getColor(buttonSelect.getContext(), R.color.text_gray),
                Color.parseColor("white")
        );
        // Calls setTextColor by reflection on each frame, blending the two ARGB ints per channel;
        // it always starts from text_gray, whatever colour the text has now.
        animatorText.setDuration(250);
        animatorText.start();

        // Update lebar white overlay
        ViewGroup.LayoutParams params = whiteOverlay.getLayoutParams();
        // The width changes at once to the button's width while the x move is still animating.
        params.width = targetWidth;
        whiteOverlay.setLayoutParams(params);
    }

    /**
     * Default period of 2000 ms.
     */
    public static ObjectAnimator blink(View view) {
        return blink(view, 2000);
    }

    /**
     * Pulses alpha 1 → 0.2 → 1 over each period and repeats forever. Nothing here stops it, so the
     * caller must cancel the returned animator; after cancel, alpha stays at its current value.
     */
    public static ObjectAnimator blink(View view, int duration) {
        ObjectAnimator blink = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.2f, 1f);
        blink.setDuration(duration);
        blink.setRepeatCount(ObjectAnimator.INFINITE);
        blink.setInterpolator(new AccelerateDecelerateInterpolator());
        blink.start();

        return blink;
    }

    /**
     * Converts distance from dp to px with the display density, then swings translationX between
     * -pixels and +pixels, 2 s each way, forever. Example: 10 dp at density 2.75 gives 27.5 px.
     */
    public static void slide(View view, Context context, float distance){
        float pixels = distance * context.getResources().getDisplayMetrics().density;

        ObjectAnimator slide = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -pixels, pixels);
        slide.setDuration(2000);
        slide.setRepeatCount(ObjectAnimator.INFINITE);
        slide.setRepeatMode(ObjectAnimator.REVERSE);
        slide.setInterpolator(new AccelerateDecelerateInterpolator());
        slide.start();
    }


    /**
     * px is used directly as a pixel translation with no density conversion. The view always
     * starts from translation 0.
     */
    public static ObjectAnimator slideUp(View view, float px, long duration) {
        // The view ends at -px, that is px pixels up; the animator is returned so the caller can
        // cancel or reverse it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                View.TRANSLATION_Y,
                0f,
                -px
        );
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

        return animator;
    }

    /**
     * Bobs the view from y up n pixels and back every 2500 ms, forever. y is an absolute
     * translation, not an offset from the current one; for example, y 0 and n 20 move between 0
     * and -20.
     */
    public static void translationY(View view, int n, float y){
        ObjectAnimator animatorIn = ObjectAnimator.ofFloat(view,
                "translationY", y,
                y - n,  // geser ke atas n px
                y  // kembali ke posisi awal
        );
        animatorIn.setDuration(2500);
        animatorIn.setRepeatCount(ObjectAnimator.INFINITE);
        animatorIn.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorIn.start();
    }



}
