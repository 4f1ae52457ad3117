/*
 * Holds one StudyPlanService given at construction; the field is final, so the holder never
 * switches to another service.
 */
package app.studyplan2;

import com.zentatra.medace.api.endpoints.StudyPlanService;

/**
 * Holds the study plan API service.
 */
public final class StudyPlanServiceHolder {
  public final StudyPlanService studyPlanService;

  public StudyPlanServiceHolder(StudyPlanService studyPlanService) {
    this.studyPlanService = studyPlanService;
  }
}
