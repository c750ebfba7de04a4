// Stand-in for the datatransport WorkScheduler: schedules uploads (there are none here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface WorkScheduler {
}
