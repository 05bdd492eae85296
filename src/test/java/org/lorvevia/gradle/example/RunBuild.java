/*
 * Loads a build script into a ProjectBuilder project and runs named tasks the way a Gradle build
 * would, so worker-based task actions can run outside a real build. main exits with status 0 on
 * success, and with 1 after printing any failure.
 */
package org.lorvevia.gradle.example;

import java.io.File;
import java.util.Map;

import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.internal.operations.BuildOperationContext;
import org.gradle.internal.operations.BuildOperationDescriptor;
import org.gradle.internal.operations.BuildOperationRunner;
import org.gradle.testfixtures.ProjectBuilder;
import org.gradle.workers.WorkerExecutor;

/** The host's part. Arguments: a folder holding a {@code build.gradle}, then the tasks to run, in order. */
public class RunBuild {
    public static void main(String[] args) {
        try {
            Project project = project(new File(args[0]));
            for (int i = 1; i < args.length; i++) {
                run(project, args[i]);
            }
            System.exit(0);
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    public static Project project(File dir) {
        Project project = ProjectBuilder.builder().withProjectDir(dir).build();
        // The script is evaluated here, so its top-level configuration and asserts run at this
        // point.
        project.apply(Map.of("from", "build.gradle"));
        return project;
    }

    /** Runs a task's actions in a build operation and waits for their work, as Gradle does. */
    public static void run(Project project, String taskName) {
        Task task = project.getTasks().getByName(taskName);
        ProjectInternal host = (ProjectInternal) project;
        BuildOperationContext operation = host.getServices().get(BuildOperationRunner.class)
                .start(BuildOperationDescriptor.displayName(taskName));
        try {
            // Actions run in registration order. await then blocks until all work submitted
            // through WorkerExecutor, such as the git-publish actions, has finished, so the next
            // task sees its results.
            task.getActions().forEach(action -> action.execute(task));
            host.getServices().get(WorkerExecutor.class).await();
        } finally {
            // Completing the operation in finally closes it even when an action fails.
            operation.setResult(null);
        }
    }
}
