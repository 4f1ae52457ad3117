/*
 * Inflates the session-details layout and builds a FragmentSessionDetailsBinding from its views,
 * failing fast when the layout lacks a required view. The back button is looked up and checked
 * first on its own. Every other view is then looked up in one fixed order through nested null
 * checks: each successful lookup opens the next level, and each failure falls to the matching
 * else, which records only that view's ID. The recorded ID is resolved to its resource name for a
 * NullPointerException message. Callers therefore get either a complete binding or an error naming
 * the first missing view in lookup order.
 */
package app.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentSessionDetailsBinding
import app.binding.NavButtonBinding
import app.binding.ProgressBarBinding
import app.binding.SharedViewBinding2
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.common.component.MedAceTextView
import com.zentatra.medace.ui.common.component.Profile

/**
 * As a stateless object implementing Function3, one shared instance can be handed to any code that
 * expects an inflate function taking an inflater, an optional parent and an attach flag.
 */
object SessionDetailsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSessionDetailsBinding> {
    /**
     * Returns a binding only when every looked-up view is present, and there is no partial result.
     * Views are found by ID among the descendants of the inflated root, not searched for in the
     * parent.
     */
    override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
    ): FragmentSessionDetailsBinding {
        // Inflating with attachToRoot false makes inflate return the layout's own root view, which
        // the binding needs, while the parent still supplies layout parameters. Attaching is then
        // done by hand, and only when asked.
        val root = inflater.inflate(R.layout.fragment_session_details, parent, false);
        if (attachToParent) {
            // With a true attach flag and a null parent, the !! throws NullPointerException. The
            // addView runs before any lookup, so the root is already in the parent if a later
            // lookup then throws.
            parent!!.addView(root);
        }
        // The back button is required and checked outside the main chain, so its absence is
        // reported ahead of any other missing view.
        val backButton = ViewBindings.findChildViewById<CardView>(root, R.id.backButton);
        if (backButton == null) {
            // getResourceName turns the numeric ID into the package:type/entry form used in the
            // message.
            val missingId: String = root.getResources().getResourceName(R.id.backButton);
            throw  NullPointerException("Missing required view with ID: " + missingId);
        }
        // The same card is passed both as the root of the NavButtonBinding and again as a later
        // argument.
        val backButtonBinding = NavButtonBinding(backButton, 1, backButton);
        // ID of the first required view that could not be found
        val id: Int;
        // From here on, lookups run in a fixed order, and each null skips every later lookup. When
        // several views are missing, only the first in this order is reported: a layout missing
        // both btnJoinNow and tvTitle reports btnJoinNow.
        val btnJoinNow = ViewBindings.findChildViewById<MedAceButton>(root, R.id.btnJoinNow);
        if (btnJoinNow != null) {
            // The ConstraintLayout containers are required in the same way as the leaf views.
            // Removing one from the layout makes inflation throw with its ID.
            val clBottomSectionContainer = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clBottomSectionContainer);
            if (clBottomSectionContainer != null) {
                val clPreviousSession = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clPreviousSession);
                if (clPreviousSession != null) {
                    val clTopContainer = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clTopContainer);
                    if (clTopContainer != null) {
                        val clUpcomingSession = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clUpcomingSession);
                        if (clUpcomingSession != null) {
                            // Guidelines are looked up like any other view, so a layout edit that
                            // drops endGuideLine or startGuideLine fails inflation even though
                            // guidelines draw nothing.
                            val endGuideLine = ViewBindings.findChildViewById<Guideline>(root, R.id.endGuideLine);
                            if (endGuideLine != null) {
                                // group_mentor_info is a ConstraintLayout Group, a helper that
                                // shows or hides several views together. Here it only has to be
                                // present.
                                val groupMentorInfo = ViewBindings.findChildViewById<Group>(root, R.id.group_mentor_info);
                                if (groupMentorInfo != null) {
                                    val ivSessionImage = ViewBindings.findChildViewById<ImageView>(root, R.id.ivSessionImage);
                                    if (ivSessionImage != null) {
                                        // line is requested as a plain View, so any view class
                                        // carrying this ID satisfies the lookup.
                                        val line = ViewBindings.findChildViewById<View>(root, R.id.line);
                                        if (line != null) {
                                            // Each no-data view is found by ID and passed to
                                            // SharedViewBinding2.bindCardNoData. The two resulting
                                            // bindings go into the binding's constructor with the
                                            // previous-sessions one first.
                                            val noDataFoundPreviousSessions = ViewBindings.findChildViewById<View>(root, R.id.no_data_found_previous_sessions);
                                            if (noDataFoundPreviousSessions != null) {
                                                // The previous-sessions card is bound as soon as it
                                                // is found, before the upcoming card is looked up.
                                                // bindCardNoData therefore runs on it even when a
                                                // later lookup then fails.
                                                val binding = SharedViewBinding2.bindCardNoData(noDataFoundPreviousSessions);
                                                val noDataFoundUpcomingSessions = ViewBindings.findChildViewById<View>(root, R.id.no_data_found_upcoming_sessions);
                                                if (noDataFoundUpcomingSessions != null) {
                                                    // The constructor call receives binding before
                                                    // upcomingBinding, and that argument order alone
                                                    // keeps the previous and upcoming empty cards from
                                                    // being swapped.
                                                    val upcomingBinding = SharedViewBinding2.bindCardNoData(noDataFoundUpcomingSessions);
                                                    // The lookup is by ID and only requires that a view
                                                    // with profileCard exists below the root.
                                                    val profileCard = ViewBindings.findChildViewById<Profile>(root, R.id.profileCard);
                                                    if (profileCard != null) {
                                                        // The progress bar is passed to
                                                        // ProgressBarBinding.bind as soon as it is found.
                                                        // Like the previous-sessions card, it is bound even
                                                        // if a later lookup then fails.
                                                        val progressBar = ViewBindings.findChildViewById<View>(root, R.id.progress_bar);
                                                        if (progressBar != null) {
                                                            ProgressBarBinding.bind(progressBar);
                                                            // Both RecyclerViews are only found here; this
                                                            // method sets no adapter or layout manager on them.
                                                            val rvPreviousSessions = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvPreviousSessions);
                                                            if (rvPreviousSessions != null) {
                                                                val rvUpcomingSessions = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvUpcomingSessions);
                                                                if (rvUpcomingSessions != null) {
                                                                    val startGuideLine = ViewBindings.findChildViewById<Guideline>(root, R.id.startGuideLine);
                                                                    if (startGuideLine != null) {
                                                                        val textView11 = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.textView11);
                                                                        if (textView11 != null) {
                                                                            val textView3 = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.textView3);
                                                                            if (textView3 != null) {
                                                                                // tvAboutInfo through tvObjectives are requested as
                                                                                // plain TextView, unlike the neighbouring texts
                                                                                // requested as MedAceTextView. These lookups
                                                                                // therefore accept any TextView carrying the ID.
                                                                                val tvAboutInfo = ViewBindings.findChildViewById<TextView>(root, R.id.tvAboutInfo);
                                                                                if (tvAboutInfo != null) {
                                                                                    val tvAboutTopic = ViewBindings.findChildViewById<TextView>(root, R.id.tvAboutTopic);
                                                                                    if (tvAboutTopic != null) {
                                                                                        val tvMentorInfo = ViewBindings.findChildViewById<TextView>(root, R.id.tvMentorInfo);
                                                                                        if (tvMentorInfo != null) {
                                                                                            val tvObjectiveInfo = ViewBindings.findChildViewById<TextView>(root, R.id.tvObjectiveInfo);
                                                                                            if (tvObjectiveInfo != null) {
                                                                                                val tvObjectives = ViewBindings.findChildViewById<TextView>(root, R.id.tvObjectives);
                                                                                                if (tvObjectives != null) {
                                                                                                    val tvPreviousSession = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.tvPreviousSession);
                                                                                                    if (tvPreviousSession != null) {
                                                                                                        // If one of these IDs is renamed in the layout but
                                                                                                        // not in this lookup, it becomes a missing view and
                                                                                                        // inflation throws with the old name.
                                                                                                        val tvRecommendation = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.tvRecommendation);
                                                                                                        if (tvRecommendation != null) {
                                                                                                            val tvRecommendationText = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.tvRecommendationText);
                                                                                                            if (tvRecommendationText != null) {
                                                                                                                val tvSessionName = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.tvSessionName);
                                                                                                                if (tvSessionName != null) {
                                                                                                                    val tvSessionStatus = ViewBindings.findChildViewById<TextView>(root, R.id.tvSessionStatus);
                                                                                                                    if (tvSessionStatus != null) {
                                                                                                                        val tvTiming = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.tvTiming);
                                                                                                                        if (tvTiming != null) {
                                                                                                                            val tvTitle = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.tvTitle);
                                                                                                                            if (tvTitle != null) {
                                                                                                                                val tvTopic = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.tvTopic);
                                                                                                                                if (tvTopic != null) {
                                                                                                                                    val tvTopicName = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.tvTopicName);
                                                                                                                                    if (tvTopicName != null) {
                                                                                                                                        val tvViewAllPreviousSessions = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.tvViewAllPreviousSessions);
                                                                                                                                        if (tvViewAllPreviousSessions != null) {
                                                                                                                                            // This is the last lookup, so the binding is built
                                                                                                                                            // only when it succeeds. Its failure is the deepest
                                                                                                                                            // else below.
                                                                                                                                            val tvViewAllUpcomingSessions = ViewBindings.findChildViewById<MedAceTextView>(root, R.id.tvViewAllUpcomingSessions);
                                                                                                                                            if (tvViewAllUpcomingSessions != null) {
                                                                                                                                                // Arguments follow the constructor's parameter
                                                                                                                                                // order. Reordering one side without the other pairs
                                                                                                                                                // views with the wrong fields wherever the types
                                                                                                                                                // agree, as among the many MedAceTextView slots such
                                                                                                                                                // as tvSessionName and tvTiming. The root is cast to
                                                                                                                                                // ScrollView, so a layout whose top element is
                                                                                                                                                // another class throws ClassCastException here after
                                                                                                                                                // every lookup has passed.
                                                                                                                                                return FragmentSessionDetailsBinding(root as ScrollView, backButtonBinding, btnJoinNow, clPreviousSession, clUpcomingSession, groupMentorInfo, ivSessionImage, line, binding, upcomingBinding, profileCard, rvPreviousSessions, rvUpcomingSessions, textView3, tvAboutInfo, tvAboutTopic, tvObjectiveInfo, tvRecommendationText, tvSessionName, tvSessionStatus, tvTiming, tvTitle, tvTopic, tvTopicName, tvViewAllPreviousSessions, tvViewAllUpcomingSessions);
                                                                                                                                            } else {
                                                                                                                                                // Reached when every earlier lookup succeeded and
                                                                                                                                                // only tvViewAllUpcomingSessions is absent.
                                                                                                                                                id = R.id.tvViewAllUpcomingSessions;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = R.id.tvViewAllPreviousSessions;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = R.id.tvTopicName;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.tvTopic;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.tvTitle;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.tvTiming;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.tvSessionStatus;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.tvSessionName;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.tvRecommendationText;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.tvRecommendation;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.tvPreviousSession;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.tvObjectives;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.tvObjectiveInfo;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.tvMentorInfo;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.tvAboutTopic;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.tvAboutInfo;
                                                                                }
                                                                            } else {
                                                                                id = R.id.textView3;
                                                                            }
                                                                        } else {
                                                                            id = R.id.textView11;
                                                                        }
                                                                    } else {
                                                                        id = R.id.startGuideLine;
                                                                    }
                                                                } else {
                                                                    id = R.id.rvUpcomingSessions;
                                                                }
                                                            } else {
                                                                id = R.id.rvPreviousSessions;
                                                            }
                                                        } else {
                                                            // Worked case: all views through profileCard are
                                                            // present but progress_bar is not. Control leaves
                                                            // through this branch and skips each enclosing else,
                                                            // so id is progress_bar. The message then reads
                                                            // Missing required view with ID: followed by a
                                                            // resource name ending in :id/progress_bar.
                                                            id = R.id.progress_bar;
                                                        }
                                                    } else {
                                                        id = R.id.profileCard;
                                                    }
                                                } else {
                                                    id = R.id.no_data_found_upcoming_sessions;
                                                }
                                            } else {
                                                id = R.id.no_data_found_previous_sessions;
                                            }
                                        } else {
                                            id = R.id.line;
                                        }
                                    } else {
                                        id = R.id.ivSessionImage;
                                    }
                                } else {
                                    id = R.id.group_mentor_info;
                                }
                            } else {
                                id = R.id.endGuideLine;
                            }
                        } else {
                            id = R.id.clUpcomingSession;
                        }
                    } else {
                        id = R.id.clTopContainer;
                    }
                } else {
                    id = R.id.clPreviousSession;
                }
            } else {
                id = R.id.clBottomSectionContainer;
            }
        } else {
            // When btnJoinNow is missing, no other view in the chain is looked up at all.
            id = R.id.btnJoinNow;
        }
        // id is a val with no initial value, so the compiler's definite-assignment check requires
        // every else branch above to set it. A new lookup added to the chain needs its own else
        // assigning its ID, or this line will not compile.
        val missingId = root.getResources().getResourceName(id);
        // A missing chain view raises the same NullPointerException type as a missing back button,
        // so a caller that catches one catches both.
        throw  NullPointerException("Missing required view with ID: " + missingId);
    }
}
