/*
 * Base for task controllers that build a view lazily and report answers through a shared
 * TaskAnswerStore. bind attaches the host and copies its context. prepareView then calls initView
 * only while view is null, so the context must be set before the first prepareView. The static
 * helpers find a type code in an array and register one controller under many codes in a map.
 * getTitleResName turns a topic's type code into the name of a title string resource. canSubmit,
 * reset, onEnter and onResult have defaults, so subclasses override only what they need.
 */
package com.gardenor.coursedetail.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.coursedetail.bean.TaskAnswerBean;

import java.util.HashMap;

@NBSInstrumented
public abstract class BaseTask implements View.OnClickListener
{
    /**
     * Task type codes as they appear in a topic's type field; getTitleResName compares the
     * incoming type against several of them.
     */
    private static final String TYPE_8101 = "8101";
    private static final String TYPE_8102 = "8102";
    private static final String TYPE_8103 = "8103";
    private static final String TYPE_8104 = "8104";
    private static final String TYPE_8201 = "8201";
    private static final String TYPE_8301 = "8301";
    private static final String TYPE_8401 = "8401";
    private static final String TYPE_8501 = "8501";
    private static final String TYPE_8201_2 = "8202";
    private static final String TYPE_8204 = "8204";
    private static final String TYPE_3101 = "3101";
    private static final String TYPE_4101 = "4101";
    private static final String TYPE_5101 = "5101";
    private static final String TYPE_8105 = "8105";
    private static final String TYPE_8205 = "8205";
    private static final String TYPE_8601 = "8601";
    private static final String TYPE_8602 = "8602";
    private static final String TYPE_1201 = "1201";
    private static final String TYPE_1202 = "1202";
    private static final String TYPE_1204 = "1204";
    private static final String TYPE_1205 = "1205";
    private static final String TYPE_1401 = "1401";
    private static final String TYPE_1402 = "1402";
    private static final String TYPE_1404 = "1404";
    private static final String TYPE_1405 = "1405";
    private static final String TYPE_1406 = "1406";
    private static final String TYPE_1206 = "1206";

    // 单句跟读
    private static final String TYPE_1102 = "1102";
    // 短文跟读
    private static final String TYPE_1104 = "1104";
    //听音选词
    private static final String TYPE_1108 = "1108";

    /**
     * Store holding the current topic and answer; set by bind or setTaskHost and read by
     * subclasses when they prepare and grade.
     */
    public TaskAnswerStore taskHost;
    /**
     * Stays null until prepareView triggers initView; showToast does nothing while it is null.
     */
    public View view;
    public Context context;
    
    /**
     * Linear search that returns the index of the first element equal to value, or -1. A null
     * value returns -1 at once, and null elements never match. Example: indexOf({"3101","4101"},
     * "4101") returns 1.
     */
    public static int indexOf(String[] array, String value)
    {
        if (value == null)
        {
            return -1;
        }
        int i = 0;
        for (String s : array)
            if (value.equals(s))
            {
                return i;
            }
            else
            {
                i++;
            }
        return -1;
    }
    
    /**
     * Puts the same ctrl instance under every key, so one controller serves all of those codes; a
     * key already in the map is overwritten.
     */
    public static void registerAll(HashMap<String, BaseTask> map, String[] keys, BaseTask ctrl)
    {
        for (String s : keys)
        {
            map.put(s, ctrl);
        }
    }
    
    /** 判断是否可以提交 */
    public boolean canSubmit()
    {
        // The default allows submission without checks; SpellTask overrides this to require every
        // slot to be filled and to grade the answer.
        return true;
    }
    
    protected abstract boolean isOptional();
    
    public abstract TaskAnswerBean getAnswer();
    
    /**
     * Implementations must assign view here, or prepareView will call this again on the next pass.
     */
    protected abstract void initView();
    
    /** 获取题型标题的资源名 */
    public String getTitleResName(String type)
    {
        if (TextUtils.isEmpty(type))
        {
            // A null or empty type gets an empty resource name rather than the default title.
            return "";
        }
        else
        {
            // Any non-empty type that matches none of the branches below keeps this default. For
            // example "8101" and "1102" both yield "course_task_title_07".
            String title = "course_task_title_07";
            if (TYPE_1102.equals(type))
            {
                title = "course_task_title_07";
            }
            else if (TYPE_1104.equals(type))
            {
                title = "course_task_title_08";
            }
            else if (TYPE_1201.equals(type) || TYPE_1401.equals(type))
            {
                title = "course_task_title_09";
            }
            else if (TYPE_1202.equals(type) || TYPE_1402.equals(type))
            {
                title = "course_task_title_10";
            }
            else if (TYPE_1204.equals(type) || TYPE_1404.equals(type))
            {
                title = "course_task_title_11";
            }
            else if (TYPE_1205.equals(type) || TYPE_1405.equals(type))
            {
                title = "course_task_title_12";
            }
            else if (TYPE_1108.equals(type))
            {
                title = "course_task_title_13";
            }
            else if (TYPE_1406.equals(type) || TYPE_1206.equals(type))
            {
                title = "course_task_title_14";
            }
            else if (TYPE_8601.equals(type) || TYPE_8602.equals(type))
            {
                title = "course_task_title_15";
            }
            else if (TYPE_8104.equals(type) || TYPE_8204.equals(type))
            {
                title = "course_task_title_01";
            }
            else if (TYPE_8201.equals(type) || TYPE_8102.equals(type))
            {
                title = "course_task_title_02";
            }
            else if (TYPE_8205.equals(type))
            {
                title = "course_task_title_03";
            }
            else if (TYPE_3101.equals(type))
            {
                title = "course_task_title_04";
            }
            else if (TYPE_4101.equals(type))
            {
                title = "course_task_title_05";
            }
            else if (TYPE_5101.equals(type))
            {
                title = "course_task_title_06";
            }
            return title;
        }
    }
    
    /**
     * No-op hook for results handed back to the task; subclasses that start other screens override
     * it.
     */
    public void onResult(int requestCode, int resultCode, Object data)
    {
        
    }
    
    /**
     * Unlike setTaskHost, this also takes the host's context, which initView implementations need
     * to inflate layouts.
     */
    public void bind(TaskAnswerStore host)
    {
        this.taskHost = host;
        this.context = host.context;
    }
    
    public void onEnter()
    {
        
    }
    
    public void reset()
    {
        
    }
    
    @Override
    public void onClick(View v)
    {
        // Only the instrumentation enter and exit calls; subclasses handle their own view ids and
        // fall back here.
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventExit();
    }
    
    public void showToast(Object msg)
    {
        if (view == null)
        {
            return;
        }
        String str;
        // An Integer is treated as a string resource id and resolved through the view's resources;
        // any other msg must be a String for the cast to succeed.
        if (msg instanceof Integer)
        {
            str = view.getResources().getString((Integer) msg);
        }
        else
        {
            str = (String) msg;
        }
        PromptManager.showToast(str);
    }
    
    /**
     * Replaces the host but leaves context as it was.
     */
    public void setTaskHost(TaskAnswerStore host)
    {
        this.taskHost = host;
    }
    
    /**
     * Subclasses call this first and then refill the view, so the layout is inflated only once per
     * instance.
     */
    public void prepareView()
    {
        if (view == null)
        {
            initView();
        }
    }
}
