/*
 * Enumerates a container tree depth first, yielding each container before its children and
 * starting with the root. A stack of contexts holds, for each level, the container and the next
 * child index to look at. Leaves, and nodes of the optional lowest class, are returned without
 * descending into them. The next element is found one step ahead, so hasMoreElements only checks
 * it for null.
 */
package com.lorderia.icover.model;

import java.util.Enumeration;
import java.util.Stack;

public
class ContainerIterator implements Enumeration{

    public ContainerIterator(IContainer root)
    {
        init(root);
    }
    
    public ContainerIterator(IContainer root, Class nodeType)
    {
        // Fields must be set before init, because init already looks up the first element using
        // them.
        _lowestClass = nodeType;
        init(root);
    }

    public ContainerIterator(IContainer root, IIteratorSkipFactor skipfactor)
    {
        _skipfactor =skipfactor;
        init(root);
    }

    public ContainerIterator(IContainer root, Class nodeType, IIteratorSkipFactor skipfactor)
    {
        _skipfactor = skipfactor;
        _lowestClass = nodeType;
        init(root);
    }

    private void init(IContainer root){
        _stackContext.push(new Context(root));
        if( _skipfactor == null) {
            // The default skip factor of 1 visits every child.
            _skipfactor = new IIteratorSkipFactor(){
                    public int getSkipFactor(Class c){
                        return 1;
                    }
            };
        }

        findNextElement();
    }
    
    public boolean hasMoreElements(){
        return _containerNext == null ? false : true;
    }
    
    public String getNextPath()
    {
        return "Not Implemented";
    }
    
    public Object nextElement()
    {
        Object obj = _containerNext;
        findNextElement();
        return obj;
    }    
   
    /**
     * Each call sets _containerNext and advances the top context's index; after a child is pushed,
     * the outer context also moves past that child.
     */
    private void findNextElement()
    {
        if(_stackContext.empty()){
            _containerNext = null;
            return;
        }
        Context context = (Context)_stackContext.peek();
        if(context.index == -1) // The container itself is visited first.
            _containerNext=context.parent;
        else if(context.index >= context.parent.getChildCount()){
            _stackContext.pop();
            findNextElement();
        }else
        {
            IContainer _containerChildAtIndex = (IContainer)context.parent.getChildAt(context.index);
            if(_containerChildAtIndex.isLeaf() || (_lowestClass != null && _lowestClass.isInstance(_containerChildAtIndex)) ){
                _containerNext =  _containerChildAtIndex;
            }else{
                _stackContext.push(new Context(_containerChildAtIndex));
                findNextElement();
            }
        }

        // The step comes from the class of the parent's first child, so all children of one parent
        // share it; e.g. a step of 2 visits children 0, 2 and 4.
        int nSkipFactor = 1;
        if( context.parent.getChildCount() > 0)
            nSkipFactor = _skipfactor.getSkipFactor(context.parent.getChildAt(0).getClass());

        if(context.index == -1 )
            context.index = 0;
        else
            context.index += nSkipFactor;
    }

    private Stack _stackContext = new Stack();
    private IContainer _containerNext;
    private Class _lowestClass;
    private IIteratorSkipFactor _skipfactor;

    private static class Context{
        public Context(IContainer container)
        {
            parent =container;
        }
        public IContainer parent;
        /**
         * -1 means the container itself has not been returned yet.
         */
        public int index = -1;
    }
}
