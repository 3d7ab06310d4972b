/*
 * Pairs a resolved TaskProvider with a context; both fields are final and stored as passed, with
 * no null checks.
 */
package app.assetpack;

import android.content.Context;

/** Built by ModuleBinding kind 0; keeps what it is handed. */
public final class TaskBinding {
   public final TaskProvider tasks;
   public final Context context;

   public TaskBinding(TaskProvider tasks, Context context) {
      this.tasks = tasks;
      this.context = context;
   }
}
