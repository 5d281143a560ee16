// exam.html 与 exercise.html 共用：请求、显示题目、选择答案、收集答案

// 服务端地址，与 OSChinaApi 相同
var API = 'https://service.example/v1';
var token = '';
var questions = [];
var answers = {}; // question_small_id -> 选中的选项，如 "A" 或 "AC"
var index = 0;

// 通过 jsObject 通知 App：{act, params}
function post(act, params) {
  var msg = {act: act};
  if (params !== undefined) msg.params = params;
  window.jsObject.postMessage(JSON.stringify(msg));
}

function request(method, path, body, contentType, done) {
  var xhr = new XMLHttpRequest();
  xhr.open(method, API + path, true);
  xhr.setRequestHeader('Authorization', token);
  if (contentType) xhr.setRequestHeader('Content-Type', contentType);
  xhr.onreadystatechange = function () {
    if (xhr.readyState !== 4) return;
    var data = null;
    try { data = JSON.parse(xhr.responseText); } catch (e) {}
    done(xhr.status >= 200 && xhr.status < 300, data);
  };
  xhr.send(body);
}

function isSingle(q) {
  return q.question_category_id === 1 || q.question_category_id === 6;
}

function show(i) {
  index = i;
  var q = questions[i];
  var html = '<div>' + (i + 1) + '. ' + q.question_content + '</div>';
  var smalls = q.exam_question_small || [];
  for (var s = 0; s < smalls.length; s++) {
    var small = smalls[s];
    var chosen = answers[small.question_small_id] || '';
    if (small.question_small_content) html += '<div>' + small.question_small_content + '</div>';
    var opts = small.question_small_answer_option || [];
    for (var o = 0; o < opts.length; o++) {
      var name = opts[o].option_name;
      html += '<div class="opt' + (chosen.indexOf(name) >= 0 ? ' on' : '') + '" onclick="choose(' + s + ',\'' + name + '\')">'
        + name + '. ' + opts[o].option_content + '</div>';
    }
  }
  document.getElementById('question').innerHTML = html;
  document.getElementById('prev').disabled = i === 0;
  document.getElementById('next').disabled = i === questions.length - 1;
  post('question_index_change', (i + 1) + '/' + questions.length);
}

function go(step) {
  var i = index + step;
  if (i >= 0 && i < questions.length) show(i);
}

// 单选题换选项，多选题增减选项
function choose(s, name) {
  var q = questions[index];
  var id = q.exam_question_small[s].question_small_id;
  var chosen = answers[id] || '';
  if (chosen.indexOf(name) >= 0) {
    chosen = chosen.replace(name, '');
  } else if (isSingle(q)) {
    chosen = name;
  } else {
    chosen = (chosen + name).split('').sort().join('');
  }
  answers[id] = chosen;
  show(index);
}

// 收集答案；有小题没作答时返回 null
function collect() {
  var list = [];
  for (var i = 0; i < questions.length; i++) {
    var smalls = questions[i].exam_question_small || [];
    for (var s = 0; s < smalls.length; s++) {
      var id = smalls[s].question_small_id;
      if (!answers[id]) return null;
      list.push({question_small_id: id, answer: answers[id]});
    }
  }
  return list;
}
