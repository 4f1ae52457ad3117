package app.di;

import app.topic.v_2;

import app.callbacks.n_2;

import app.studyplan.h0_2;
import app.studyplan.h1_2;
import app.studyplan.m0_2;
import app.studyplan.o_2;
import app.studyplan.p0_2;
import app.studyplan.v0_2;
import app.studyplan.y0_2;

import app.prinovex.g0_2;
import app.prinovex.q_2;

import app.dissection.c0_2;

import app.alranix.s_2;

import app.login.i0_2;
import app.login.p_2;

import app.pelviren.internal.s0_2;

import app.peltetix.components.w_2;

import app.test.subjective.SubjectiveEntryPoint;
import app.test.subjective.t_2;

import app.alvatro.bindings.a0_2;
import app.alvatro.bindings.e0_2;
import app.alvatro.bindings.r_2;

/**
 * One object serves all these interfaces, so casting it to any of them yields this same instance.
 */
public final class ViewModelComponent implements
        n_2,
        fh.j_2,
        fh.m_2,
        gh.d_2,
        hh.c_2,
        ih.d_2,
        jh.c_2,
        kh.c_2,
        kh.f_2,
        lh.c_2,
        mh.f_2,
        nh.c_2,
        oh.g_2,
        s_2,
        qh.d_2,
        rh.e_2,
        app.dissection.g_2,
        app.dissection.s_2,
        c0_2,
        li.d_2,
        mi.b_2,
        mi.d_2,
        ni.b_2,
        oi.d_2,
        pi.d_2,
        qi.e_2,
        ri.g_2,
        app.login.j_2,
        p_2,
        i0_2,
        ti.g_2,
        ui.k_2,
        app.peltetix.components.k_2,
        app.peltetix.components.s_2,
        w_2,
        wi.f_2,
        app.alvatro.bindings.h_2,
        app.alvatro.bindings.i_2,
        r_2,
        a0_2,
        e0_2,
        yi.g_2,
        zi.e_2,
        aj.e_2,
        bj.c_2,
        cj.d_2,
        ej.d_2,
        fj.m_2,
        fj.e0_2,
        app.studyplan.j_2,
        app.studyplan.m_2,
        o_2,
        h0_2,
        m0_2,
        p0_2,
        v0_2,
        y0_2,
        h1_2,
        hj.e_2,
        hj.j_2,
        ij.k_2,
        jj.e_2,
        lj.g_2,
        mj.f_2,
        nj.i_2,
        oj.i_2,
        pj.n_2,
        qj.f_2,
        qj.j_2,
        qj.o_2,
        rj.e_2,
        app.pelviren.internal.i_2,
        app.pelviren.internal.a0_2,
        s0_2,
        tj.o_2,
        uj.g_2,
        app.test.subjective.h_2,
        t_2,
        SubjectiveEntryPoint,
        wj.f_2,
        xj.g_2,
        zj.e_2,
        ak.i_2,
        app.topic.i_2,
        v_2,
        app.topic.c0_2,
        dk.e_2,
        ek.v_2,
        fk.f_2,
        gk.o_2,
        app.prinovex.b_2,
        q_2,
        g0_2,
        ik.d_2,
        ik.l_2,
        kk.d_2,
        lk.d_2,
        in.b_2,
        kn.a_2 {

    public final HiltViewModelMap viewModelMapFactory;

  public ViewModelComponent(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponent activityRetainedComponent,
      HiltViewModelMap viewModelMapFactory) {
    // Only the view-model map is kept; the singleton and activity-retained components stay
    // reachable through it, since it holds both.
    this.viewModelMapFactory = viewModelMapFactory;

  }
}
