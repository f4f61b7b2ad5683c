/*
 * Maps each task type code to the controller that handles it, with one shared instance per
 * controller serving every code in its list. init must run before the map is used. It creates the
 * controllers, passing some of them the host's context, tag and cache key, and then binds every
 * entry to the host.
 */
package com.gardenor.coursedetail.manager;

import java.util.HashMap;
import java.util.Map;

public class TaskCtrlMap extends HashMap<String, BaseTask>
{
    
    public void init(TaskAnswerStore host)
    {
        // If two code lists share a code, the later registration replaces the earlier one for that
        // key.
        BaseTask.registerAll(this, GopherHammerFragment.typeCodes, new GopherHammerFragment());
        BaseTask.registerAll(this, TaskFlopWordFragment.TYPE_CODES, new TaskFlopWordFragment());
        BaseTask.registerAll(this, ReadAfterTaskManager.taskTypes, new ReadAfterTaskManager(host.context, host.getTag(), host.cacheKey));
        BaseTask.registerAll(this, ReadingComprehensionTaskManager.questionTypes, new ReadingComprehensionTaskManager());
        BaseTask.registerAll(this, FlopRepeatFragment.typeCodes, new FlopRepeatFragment(host.context, host.getTag(), host.cacheKey));
        //拼单词
        BaseTask.registerAll(this, SpellTask.typeIds, new SpellTask());
        BaseTask.registerAll(this, TaskPicSentenceCtrl.SUPPORTED_TYPES, new TaskPicSentenceCtrl());
        BaseTask.registerAll(this, TaskLineFragment.PAGE_IDS, new TaskLineFragment());
        BaseTask.registerAll(this, DialogueRepeatFragment.TASK_TYPE_IDS, new DialogueRepeatFragment(host.context, host.getTag(), host.cacheKey));
        BaseTask.registerAll(this, PicRepeatTaskManager.taskTypes, new PicRepeatTaskManager(host.context, host.getTag(), host.cacheKey));
        BaseTask.registerAll(this, FlipMatchFragment.matchTypes, new FlipMatchFragment());
        
        // 初始化
        for (Map.Entry<String, BaseTask> entry : this.entrySet())
        {
            BaseTask ctrl = entry.getValue();
            ctrl.bind(host);
        }
    }
}
