/*
 * Builds the view binding for the subscription details screen: inflates one layout, optionally
 * attaches it to the given parent, then resolves every required view by id. It fails fast with a
 * NullPointerException naming the first id not found. Views in included sections are searched only
 * inside their own section root and packed into that section's binding. These section bindings and
 * the top-level views then go to FragmentSubscriptionDetailsBinding in its constructor order. Some
 * ids are looked up only to prove they exist and are not kept, and the object has no state, so
 * each call yields an independent binding.
 */
package app.subscription2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentSubscriptionDetailsBinding
import app.binding.FurtherAssistanceBinding
import app.binding.ProgressBarBinding
import app.binding.SharedViewBinding2
import app.binding.SubscriptionPriceBinding
import app.binding.TpDetailsBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.common.component.autoscrollviewpager.AutoScrollViewPager

/**
 * As a Function3 taking inflater, parent and attach flag, this single stateless instance can be
 * passed as a value wherever such an inflate function is expected, and concurrent callers share
 * nothing through it.
 */
object SubscriptionDetailsBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSubscriptionDetailsBinding> {
    /**
     * p1 does the inflating. p2 is the parent whose layout params the new root receives. p3 says
     * whether the root is also added to p2 (p2 must then be non-null).
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentSubscriptionDetailsBinding {
        // attachToRoot is false here even when p3 is true: p2 only supplies layout params and the
        // attach is done by hand next. That way root is always the inflated layout itself rather
        // than p2, which every lookup below relies on.
        val root = p1.inflate(R.layout.fragment_subscription_details, p2, false)
        // Attaching happens before any lookup, so if a later lookup throws, root has already been
        // added to p2. With p3 true and p2 null, the !! throws before any view is searched.
        if (p3) {
            p2!!.addView(root)
        }
        // findChildViewById searches the descendants of root, not root itself, and returns null
        // when nothing matches. The message comes from getResourceName, which gives the full
        // package:type/entry form, so a missing bannerGroup is reported as the app package
        // followed by :id/bannerGroup.
        val bannerGroup =
            ViewBindings.findChildViewById<androidx.constraintlayout.widget.Group>(
                root,
                R.id.bannerGroup,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.bannerGroup,
                    ),
                ),
            )
        // The result is not stored: this lookup only enforces that clMentorListContainer exists,
        // so removing it from the layout still makes inflation fail even though the binding has no
        // field for it.
        ViewBindings.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(
            root,
            R.id.clMentorListContainer,
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(
                    R.id.clMentorListContainer,
                ),
            ),
        )
        // Same presence-only check for constraintGetACallBack. Lookups run top to bottom and stop
        // at the first throw, so when several ids are missing only the earliest one in this order
        // appears in the exception.
        ViewBindings.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(
            root,
            R.id.constraintGetACallBack,
        ) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(
                    R.id.constraintGetACallBack,
                ),
            ),
        )
        // The indicator comes from the viewpagerdotsindicator library; it is stored as its own
        // field, and nothing here connects it to the viewPager looked up near the end.
        val dotsIndicator =
            ViewBindings.findChildViewById<com.tbuonomo.viewpagerdotsindicator.DotsIndicator>(
                root,
                R.id.dots_indicator,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.dots_indicator,
                    ),
                ),
            )
        // A ConstraintLayout Group sets the visibility of the views it references, so keeping this
        // reference lets callers show or hide all of those views with one call.
        val faqGroup =
            ViewBindings.findChildViewById<androidx.constraintlayout.widget.Group>(
                root,
                R.id.faq_group,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.faq_group,
                    ),
                ),
            )
        // free_trail is an included section: its root is found first and each of its children is
        // then searched within it. An id that exists elsewhere in the layout but not inside this
        // section still counts as missing.
        val freeTrailView =
            ViewBindings.findChildViewById<View>(
                root,
                R.id.free_trail,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.free_trail,
                    ),
                ),
            )
        // If freeTrailView is not a ViewGroup, findChildViewById returns null for every child, so
        // this first child lookup is the one that throws, naming btn_start_free_trail.
        val btnStartFreeTrail =
            ViewBindings.findChildViewById<MedAceButton>(
                freeTrailView,
                R.id.btn_start_free_trail,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    freeTrailView.resources.getResourceName(
                        R.id.btn_start_free_trail,
                    ),
                ),
            )
        val tvFreeTrial =
            ViewBindings.findChildViewById<TextView>(
                freeTrailView,
                R.id.tv_free_trial,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    freeTrailView.resources.getResourceName(
                        R.id.tv_free_trial,
                    ),
                ),
            )
        // R.id.view is looked up again later under tpDetailsView. Because each search is scoped to
        // its section root, the two lookups resolve to different views even though the id is the
        // same.
        val view =
            ViewBindings.findChildViewById<View>(
                freeTrailView,
                R.id.view,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    freeTrailView.resources.getResourceName(
                        R.id.view,
                    ),
                ),
            )
        // The cast to CardView comes after the child lookups, so a missing child is reported as a
        // NullPointerException before a wrong section root type could raise a ClassCastException
        // here.
        val freeTrail2 =
            SharedViewBinding2(
                freeTrailView as CardView,
                btnStartFreeTrail,
                tvFreeTrial,
                view,
                7,
            )
        // The further-assistance section must exist like the others, but its children are not
        // searched in this file; the section view is handed to FurtherAssistanceBinding.bind
        // instead.
        val furtherAssistanceView =
            ViewBindings.findChildViewById<View>(
                root,
                R.id.furtherAssistance,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.furtherAssistance,
                    ),
                ),
            )
        val furtherAssistance =
            FurtherAssistanceBinding.bind(furtherAssistanceView)
        // getACallBack is a MedAceButton found from root and stored. It is a separate id from the
        // constraintGetACallBack container above, which is only checked for presence.
        val getACallBack =
            ViewBindings.findChildViewById<MedAceButton>(root, R.id.getACallBack) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.getACallBack,
                    ),
                ),
            )
        // Each statement names its id twice, once to search and once to build the message. When an
        // id changes, both must change, or a failure would name the wrong view or resolve a
        // different resource.
        val groupAssistance =
            ViewBindings.findChildViewById<androidx.constraintlayout.widget.Group>(root, R.id.groupAssistance) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.groupAssistance,
                    ),
                ),
            )
        val groupMentorFeatureListInfo =
            ViewBindings.findChildViewById<androidx.constraintlayout.widget.Group>(root, R.id.group_mentor_feature_list_info) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.group_mentor_feature_list_info,
                    ),
                ),
            )
        // learning_plans is the second included section; its nine children are searched inside it
        // and then combined with it into a SubscriptionPriceBinding.
        val learningPlansView =
            ViewBindings.findChildViewById<View>(
                root,
                R.id.learning_plans,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.learning_plans,
                    ),
                ),
            )
        val btnSubscribeNow =
            ViewBindings.findChildViewById<MedAceButton>(learningPlansView, R.id.btnSubscribeNow) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    learningPlansView.resources.getResourceName(
                        R.id.btnSubscribeNow,
                    ),
                ),
            )
        // clTSContainer, learning_bg and the container views in this section are kept as fields of
        // the section binding, unlike the presence-only containers in the tpDetails section
        // further down.
        val clTSContainer =
            ViewBindings.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(
                learningPlansView,
                R.id.clTSContainer,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    learningPlansView.resources.getResourceName(
                        R.id.clTSContainer,
                    ),
                ),
            )
        val learningBg =
            ViewBindings.findChildViewById<View>(
                learningPlansView,
                R.id.learning_bg,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    learningPlansView.resources.getResourceName(
                        R.id.learning_bg,
                    ),
                ),
            )
        val originalPriceOnDiscount =
            ViewBindings.findChildViewById<TextView>(
                learningPlansView,
                R.id.original_price_on_discount,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    learningPlansView.resources.getResourceName(
                        R.id.original_price_on_discount,
                    ),
                ),
            )
        val planPrice =
            ViewBindings.findChildViewById<TextView>(learningPlansView, R.id.plan_price) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    learningPlansView.resources.getResourceName(
                        R.id.plan_price,
                    ),
                ),
            )
        val rvPlanDetails =
            ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(learningPlansView, R.id.rv_plan_details) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    learningPlansView.resources.getResourceName(
                        R.id.rv_plan_details,
                    ),
                ),
            )
        val rvTargetStudents =
            ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(learningPlansView, R.id.rv_target_students) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    learningPlansView.resources.getResourceName(
                        R.id.rv_target_students,
                    ),
                ),
            )
        val tvTargetStudents =
            ViewBindings.findChildViewById<TextView>(learningPlansView, R.id.tvTargetStudents) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    learningPlansView.resources.getResourceName(
                        R.id.tvTargetStudents,
                    ),
                ),
            )
        val tvTitle =
            ViewBindings.findChildViewById<TextView>(learningPlansView, R.id.tv_title) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    learningPlansView.resources.getResourceName(
                        R.id.tv_title,
                    ),
                ),
            )
        // Arguments are positional and must follow SubscriptionPriceBinding's constructor order.
        // Several share a type (three TextViews, two RecyclerViews), so swapping two would still
        // compile but bind the wrong views. The CardView cast throws ClassCastException if the
        // section root is another view type.
        val learningPlans2 =
            SubscriptionPriceBinding(
                learningPlansView as CardView,
                btnSubscribeNow,
                clTSContainer,
                learningBg,
                originalPriceOnDiscount,
                planPrice,
                rvPlanDetails,
                rvTargetStudents,
                tvTargetStudents,
                tvTitle,
            )
        // The progress bar section is required to exist like the others; its view is handed to
        // ProgressBarBinding.bind rather than having its children searched here.
        val progressBarLayout =
            ViewBindings.findChildViewById<View>(
                root,
                R.id.progress_bar,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.progress_bar,
                    ),
                ),
            )
        ProgressBarBinding.bind(progressBarLayout)
        // Lookups return to root for the top-level lists, groups and texts. A search from root
        // also descends into the included sections, so an id that appears both inside a section
        // and outside it would match whichever comes first in child order.
        val rvFeatureList =
            ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(root, R.id.rvFeatureList) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.rvFeatureList,
                    ),
                ),
            )
        val rvMentorList =
            ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(root, R.id.rv_mentor_list) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.rv_mentor_list,
                    ),
                ),
            )
        val rvStudentFeedback =
            ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(root, R.id.rv_student_feedback) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.rv_student_feedback,
                    ),
                ),
            )
        // rvTorvaLin is the last of four top-level RecyclerViews. Each is matched by id only; no
        // adapter or layout manager is attached to any of them here.
        val rvTorvaLin =
            ViewBindings.findChildViewById<androidx.recyclerview.widget.RecyclerView>(root, R.id.rvTorvaLin) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.rvTorvaLin,
                    ),
                ),
            )
        val studentFeedBackGroup =
            ViewBindings.findChildViewById<androidx.constraintlayout.widget.Group>(root, R.id.studentFeedBackGroup) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.studentFeedBackGroup,
                    ),
                ),
            )
        // studentResponseHeader is another presence-only check, like tvQuestions further down;
        // neither reaches the final binding.
        ViewBindings.findChildViewById<TextView>(root, R.id.studentResponseHeader) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(
                    R.id.studentResponseHeader,
                ),
            ),
        )
        // tab_plan is a Material TabLayout that is stored as found; no tabs are created and
        // nothing links it to a pager in this method.
        val tabPlan =
            ViewBindings.findChildViewById<com.google.android.material.tabs.TabLayout>(root, R.id.tab_plan) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.tab_plan,
                    ),
                ),
            )
        // tpDetails is the third and largest included section; every lookup until the
        // TpDetailsBinding call is scoped to tpDetailsView.
        val tpDetailsView =
            ViewBindings.findChildViewById<View>(
                root,
                R.id.tpDetails,
            ) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.tpDetails,
                    ),
                ),
            )
        // The six container layouts and two guidelines that follow are only checked for existence.
        // TpDetailsBinding receives the images, texts and lines of this section but none of these
        // containers.
        ViewBindings.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(tpDetailsView, R.id.cl_learning_vedio) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                tpDetailsView.resources.getResourceName(
                    R.id.cl_learning_vedio,
                ),
            ),
        )
        ViewBindings.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(tpDetailsView, R.id.cl_notes) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                tpDetailsView.resources.getResourceName(
                    R.id.cl_notes,
                ),
            ),
        )
        ViewBindings.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(tpDetailsView, R.id.cl_profile) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                tpDetailsView.resources.getResourceName(
                    R.id.cl_profile,
                ),
            ),
        )
        ViewBindings.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(tpDetailsView, R.id.cl_QBank) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                tpDetailsView.resources.getResourceName(
                    R.id.cl_QBank,
                ),
            ),
        )
        ViewBindings.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(tpDetailsView, R.id.cl_study_plan) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                tpDetailsView.resources.getResourceName(
                    R.id.cl_study_plan,
                ),
            ),
        )
        ViewBindings.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(tpDetailsView, R.id.cl_subject) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                tpDetailsView.resources.getResourceName(
                    R.id.cl_subject,
                ),
            ),
        )
        // Guideline is a View subclass from ConstraintLayout, so the same generic child lookup
        // finds it.
        ViewBindings.findChildViewById<androidx.constraintlayout.widget.Guideline>(tpDetailsView, R.id.guideline) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                tpDetailsView.resources.getResourceName(
                    R.id.guideline,
                ),
            ),
        )
        ViewBindings.findChildViewById<androidx.constraintlayout.widget.Guideline>(tpDetailsView, R.id.guideline1) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                tpDetailsView.resources.getResourceName(
                    R.id.guideline1,
                ),
            ),
        )
        // Six ImageViews follow, then twelve TextViews, two per image: a name and a matching Desc
        // view, all scoped to this section.
        val ivLearningNotes =
            ViewBindings.findChildViewById<ImageView>(tpDetailsView, R.id.ivLearningNotes) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.ivLearningNotes,
                    ),
                ),
            )
        val ivProfile =
            ViewBindings.findChildViewById<ImageView>(tpDetailsView, R.id.ivProfile) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.ivProfile,
                    ),
                ),
            )
        val ivQBank =
            ViewBindings.findChildViewById<ImageView>(tpDetailsView, R.id.ivQBank) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.ivQBank,
                    ),
                ),
            )
        val ivStudyPlan =
            ViewBindings.findChildViewById<ImageView>(tpDetailsView, R.id.ivStudyPlan) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.ivStudyPlan,
                    ),
                ),
            )
        val ivSubject =
            ViewBindings.findChildViewById<ImageView>(tpDetailsView, R.id.ivSubject) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.ivSubject,
                    ),
                ),
            )
        val ivVideoPlayer =
            ViewBindings.findChildViewById<ImageView>(tpDetailsView, R.id.ivVideoPlayer) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.ivVideoPlayer,
                    ),
                ),
            )
        val tvNotes =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvNotes) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvNotes,
                    ),
                ),
            )
        val tvNotesDesc =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvNotesDesc) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvNotesDesc,
                    ),
                ),
            )
        val tvProfile =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvProfile) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvProfile,
                    ),
                ),
            )
        val tvProfileDesc =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvProfileDesc) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvProfileDesc,
                    ),
                ),
            )
        val tvQBank =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvQBank) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvQBank,
                    ),
                ),
            )
        val tvQBankDesc =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvQBankDesc) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvQBankDesc,
                    ),
                ),
            )
        val tvStudyPlan =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvStudyPlan) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvStudyPlan,
                    ),
                ),
            )
        val tvStudyPlanDesc =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvStudyPlanDesc) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvStudyPlanDesc,
                    ),
                ),
            )
        // tvSubjectDesc comes before tvSubjects here, and the TpDetailsBinding call uses the same
        // order. Both are TextViews, so only their argument positions decide which field each
        // lands in.
        val tvSubjectDesc =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvSubjectDesc) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvSubjectDesc,
                    ),
                ),
            )
        val tvSubjects =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvSubjects) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvSubjects,
                    ),
                ),
            )
        val tvVideoTiming =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvVideoTiming) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvVideoTiming,
                    ),
                ),
            )
        val tvVideoTimingDesc =
            ViewBindings.findChildViewById<TextView>(tpDetailsView, R.id.tvVideoTimingDesc) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.tvVideoTimingDesc,
                    ),
                ),
            )
        // The local names are shifted against the ids: view1 holds R.id.view and view2 holds
        // R.id.view1, and the binding receives them in that order.
        val view1 =
            ViewBindings.findChildViewById<View>(tpDetailsView, R.id.view) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.view,
                    ),
                ),
            )
        val view2 =
            ViewBindings.findChildViewById<View>(tpDetailsView, R.id.view1) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.view1,
                    ),
                ),
            )
        val viewLine =
            ViewBindings.findChildViewById<View>(tpDetailsView, R.id.view_line) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    tpDetailsView.resources.getResourceName(
                        R.id.view_line,
                    ),
                ),
            )
        // The section root plus twenty-one views go into TpDetailsBinding in constructor order.
        // This section root is cast to ConstraintLayout rather than CardView as in the other two
        // sections, so a different root type makes this cast throw.
        val tpDetails =
            TpDetailsBinding(
                tpDetailsView as androidx.constraintlayout.widget.ConstraintLayout,
                ivLearningNotes,
                ivProfile,
                ivQBank,
                ivStudyPlan,
                ivSubject,
                ivVideoPlayer,
                tvNotes,
                tvNotesDesc,
                tvProfile,
                tvProfileDesc,
                tvQBank,
                tvQBankDesc,
                tvStudyPlan,
                tvStudyPlanDesc,
                tvSubjectDesc,
                tvSubjects,
                tvVideoTiming,
                tvVideoTimingDesc,
                view1,
                view2,
                viewLine,
            )
        val tvChoosePlans =
            ViewBindings.findChildViewById<TextView>(root, R.id.tv_choose_plans) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.tv_choose_plans,
                    ),
                ),
            )
        val tvMentorInfo =
            ViewBindings.findChildViewById<TextView>(root, R.id.tvMentorInfo) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.tvMentorInfo,
                    ),
                ),
            )
        // tvQuestion is kept for the binding, while tvQuestions just below is a separate id that
        // is only checked for presence.
        val tvQuestion =
            ViewBindings.findChildViewById<TextView>(root, R.id.tvQuestion) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.tvQuestion,
                    ),
                ),
            )
        ViewBindings.findChildViewById<TextView>(root, R.id.tvQuestions) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(
                    R.id.tvQuestions,
                ),
            ),
        )
        val tvTitleDescription =
            ViewBindings.findChildViewById<TextView>(root, R.id.tvTitleDescription) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.tvTitleDescription,
                    ),
                ),
            )
        // viewPager is an AutoScrollViewPager from the project's own components. Like
        // dotsIndicator it is passed on as found, with no adapter set and no link between the two
        // made here.
        val viewPager =
            ViewBindings.findChildViewById<AutoScrollViewPager>(root, R.id.viewPager) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.viewPager,
                    ),
                ),
            )
        val whyMedAceGroup =
            ViewBindings.findChildViewById<androidx.constraintlayout.widget.Group>(root, R.id.whyMedAceGroup) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.whyMedAceGroup,
                    ),
                ),
            )
        // The root cast to ConstraintLayout runs last, after every lookup has succeeded. The 22
        // arguments after it follow FragmentSubscriptionDetailsBinding's constructor order, with
        // the section bindings built above in place of the raw section views.
        return FragmentSubscriptionDetailsBinding(
            root as androidx.constraintlayout.widget.ConstraintLayout,
            bannerGroup,
            dotsIndicator,
            faqGroup,
            freeTrail2,
            furtherAssistance,
            getACallBack,
            groupAssistance,
            groupMentorFeatureListInfo,
            learningPlans2,
            rvFeatureList,
            rvMentorList,
            rvStudentFeedback,
            rvTorvaLin,
            studentFeedBackGroup,
            tabPlan,
            tpDetails,
            tvChoosePlans,
            tvMentorInfo,
            tvQuestion,
            tvTitleDescription,
            viewPager,
            whyMedAceGroup,
        )
    }
}
